// Stand-in: plain stand-in for the media engine's H.264 stream reader; the codec parser is not rebuilt, so it outputs no track and drops the bytes it is fed.
package unnamed;

public class Mpeg4Reader implements ElementaryStreamReader {
    public final SeiPayload captions;
    public final boolean allowNonIdrKeyframes;
    public final boolean detectAccessUnits;

    public Mpeg4Reader(SeiPayload captions, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        this.captions = captions;
        this.allowNonIdrKeyframes = allowNonIdrKeyframes;
        this.detectAccessUnits = detectAccessUnits;
    }

    public void seek() {
    }

    public void createTracks(ExtractorOutput output, IdGenerator idGenerator) {
    }

    public void packetStarted(int pesTimeUsOffset, long pesTimeUs) {
    }

    public void consume(ParsableByteArray data) {
        data.skipBytes(data.bytesLeft());
    }

    public void packetFinished(boolean isEndOfInput) {
    }
}
