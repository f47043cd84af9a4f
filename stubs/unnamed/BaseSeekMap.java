// Stand-in: small working replacement for the media engine's unseekable seek map, written from its callers.
package unnamed;

public class BaseSeekMap implements SeekMap {
    public final long durationUs;

    public BaseSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }

    public boolean isSeekable() {
        return false;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public SeekPoints getSeekPoints(long timeUs) {
        return new SeekPoints(PlaybackPosition.ZERO, PlaybackPosition.ZERO);
    }
}
