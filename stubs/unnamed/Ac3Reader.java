// Stand-in: plain stand-in for the media engine's AC-3 stream reader; the codec parser is not rebuilt, so it outputs no track and drops the bytes it is fed.
package unnamed;

public class Ac3Reader extends PassthroughReader {
    public final int trackId;
    public final String language;
    public final boolean isEac3;

    public Ac3Reader(int trackId, String language, boolean isEac3) {
        this.trackId = trackId;
        this.language = language;
        this.isEac3 = isEac3;
    }
}
