// Stand-in: plain stand-in for the media engine's MPEG audio stream reader; the codec parser is not rebuilt, so it outputs no track and drops the bytes it is fed.
package unnamed;

public class Mp3Reader extends PassthroughReader {
    public final SeiPayload captions;

    public Mp3Reader(SeiPayload captions) {
        this.captions = captions;
    }
}
