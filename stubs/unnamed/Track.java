// Stand-in: small working replacement for the media engine's extractor track description (its format), written from its callers.
package unnamed;

public class Track {
    public final Format format;

    public Track(Format format) {
        this.format = format;
    }
}
