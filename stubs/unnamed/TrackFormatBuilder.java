// Stand-in for the media engine's format builder, written from its callers.
package unnamed;

public final class TrackFormatBuilder {
    public String id;
    public String mimeType;
}
