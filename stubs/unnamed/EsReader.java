// Stand-in: plain stand-in for the media engine's DTS/MPEG-H stream reader; the codec parser is not rebuilt, so it outputs no track and drops the bytes it is fed.
package unnamed;

public class EsReader extends PassthroughReader {
    public final int trackId;
    public final int kind;
    public final String language;

    public EsReader(int trackId, int kind, String language) {
        this.trackId = trackId;
        this.kind = kind;
        this.language = language;
    }
}
