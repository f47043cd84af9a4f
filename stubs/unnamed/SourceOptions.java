// Stand-in: small working replacement for the media engine's ranged uri of a segment (start, length, url), written from its callers.
package unnamed;

public class SourceOptions {
    public final long start;
    public final long length;
    public final String url;

    public SourceOptions(long start, long length, String url) {
        this.start = start;
        this.length = length;
        this.url = url;
    }
}
