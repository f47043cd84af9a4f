// Stand-in: plain stand-in for the media engine's H.265 stream reader; the codec parser is not rebuilt, so it outputs no track and drops the bytes it is fed.
package unnamed;

public class CeaReaderWrapper implements ElementaryStreamReader {
    public final SeiPayload captions;

    public CeaReaderWrapper(SeiPayload captions) {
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
