// Stand-in for the media engine's format built from a TrackFormatBuilder, written from its callers.
package unnamed;

public final class TrackFormat {
    public final String id;
    public final String mimeType;

    public TrackFormat(TrackFormatBuilder builder) {
        this.id = builder.id;
        this.mimeType = builder.mimeType;
    }
}
