// Stand-in: small working replacement for the media engine's playlist segment base (start within the playlist and duration).
package unnamed;

public abstract class TimedSegment {
    public final long relativeStartUs;
    public final long durationUs;

    public TimedSegment(long relativeStartUs, long durationUs) {
        this.relativeStartUs = relativeStartUs;
        this.durationUs = durationUs;
    }
}
