// Stand-in: plain stand-in for the media engine's DTS/MPEG-H stream reader; the codec parser is not rebuilt, so it outputs no track and drops the bytes it is fed.
package unnamed;

public class EsReader implements ElementaryStreamReader {
    public final int trackId;
    public final int kind;
    public final String language;

    public EsReader(int trackId, int kind, String language) {
        this.trackId = trackId;
        this.kind = kind;
        this.language = language;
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
