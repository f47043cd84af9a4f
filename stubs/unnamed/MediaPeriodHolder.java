// Stand-in: the media engine's merging period state, written from its callers.
package unnamed;

public class MediaPeriodHolder {
    public final TrackSource[] sources;
    public final SourceCallback callback;
    public int pending;
    public TrackGroupArray trackGroups;

    public MediaPeriodHolder(TrackSource[] sources, SourceCallback callback) {
        this.sources = sources;
        this.callback = callback;
        this.pending = sources.length;
    }
}
