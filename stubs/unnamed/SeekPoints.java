// Stand-in for the media engine's pair of seek points around a time, written from its callers.
package unnamed;

public final class SeekPoints {
    public final PlaybackPosition first;
    public final PlaybackPosition second;

    public SeekPoints(PlaybackPosition first, PlaybackPosition second) {
        this.first = first;
        this.second = second;
    }
}
