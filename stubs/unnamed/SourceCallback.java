// Stand-in: the media engine's callback that a merging period reports its ready tracks and loads to, written from its callers.
package unnamed;

public interface SourceCallback {
    void onTracksReady(MediaPeriodHolder holder);

    void onSourceReady(MediaPeriodHolder holder);
}
