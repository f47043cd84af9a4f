// Stand-in: small working replacement for one entry of a DASH segment timeline (start and duration in timescale units).
package unnamed;

public class SegmentTimelineEntry {
    public final long startTime;
    public final long duration;

    public SegmentTimelineEntry(long startTime, long duration) {
        this.startTime = startTime;
        this.duration = duration;
    }
}
