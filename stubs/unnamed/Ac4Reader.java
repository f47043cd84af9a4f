// Stand-in: plain stand-in for the media engine's AC-4 stream reader; the codec parser is not rebuilt, so it outputs no track and drops the bytes it is fed.
package unnamed;

public class Ac4Reader implements ElementaryStreamReader {
    public final String language;
    public final int trackId;

    public Ac4Reader(String language, int trackId) {
        this.language = language;
        this.trackId = trackId;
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
