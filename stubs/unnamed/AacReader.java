// Stand-in: plain stand-in for the media engine's ADTS AAC stream reader; the codec parser is not rebuilt, so it outputs no track and drops the bytes it is fed.
package unnamed;

public class AacReader implements ElementaryStreamReader {
    public final SeiPayload captions;

    public AacReader(SeiPayload captions) {
        this.captions = captions;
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
