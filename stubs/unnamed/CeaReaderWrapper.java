// Stand-in: plain stand-in for the media engine's H.265 stream reader; the codec parser is not rebuilt, so it outputs no track and drops the bytes it is fed.
package unnamed;

public class CeaReaderWrapper extends PassthroughReader {
    public final SeiPayload captions;

    public CeaReaderWrapper(SeiPayload captions) {
        this.captions = captions;
    }
}
