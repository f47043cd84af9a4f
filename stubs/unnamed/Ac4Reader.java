// Stand-in: plain stand-in for the media engine's AC-4 stream reader; the codec parser is not rebuilt, so it outputs no track and drops the bytes it is fed.
package unnamed;

public class Ac4Reader extends PassthroughReader {
    public final String language;
    public final int trackId;

    public Ac4Reader(String language, int trackId) {
        this.language = language;
        this.trackId = trackId;
    }
}
