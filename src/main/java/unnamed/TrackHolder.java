/*
 * Groups a track's format, config and decoder callbacks with a mutable sample count that callers
 * update.
 */
package unnamed;

public final class TrackHolder {
    public int sampleCount;
    public final TrackDecoder callbacks;
    public final Track format;
    public final TrackConfig config;
    public final ColorSpace trueHdExtension;

    public TrackHolder(Track format, TrackConfig config, TrackDecoder callbacks) {
        this.format = format;
        this.config = config;
        this.callbacks = callbacks;
        // Only an "audio/true-hd" sample MIME type gets the extra ColorSpace; every other track,
        // including one with a null MIME type, leaves it null.
        this.trueHdExtension = "audio/true-hd".equals(format.format.sampleMimeType) ? new ColorSpace() : null;
    }
}
