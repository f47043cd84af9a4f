// Stand-in: plain stand-in for the media engine's ADTS AAC stream reader; the codec parser is not rebuilt, so it outputs no track and drops the bytes it is fed.
package unnamed;

public class AacReader extends PassthroughReader {
    public final SeiPayload captions;

    public AacReader(SeiPayload captions) {
        this.captions = captions;
    }
}
