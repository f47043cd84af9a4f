// Stand-in: plain stand-in for the media engine's H.264 stream reader; the codec parser is not rebuilt, so it outputs no track and drops the bytes it is fed.
package unnamed;

public class Mpeg4Reader extends PassthroughReader {
    public final SeiPayload captions;
    public final boolean allowNonIdrKeyframes;
    public final boolean detectAccessUnits;

    public Mpeg4Reader(SeiPayload captions, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        this.captions = captions;
        this.allowNonIdrKeyframes = allowNonIdrKeyframes;
        this.detectAccessUnits = detectAccessUnits;
    }
}
