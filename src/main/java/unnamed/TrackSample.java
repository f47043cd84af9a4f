/*
 * Holder with final fields linking a Timeline to an index and a timeUs time value.
 */
package unnamed;

public final class TrackSample {

    public final Timeline track;
    public final int index;
    public final long timeUs;

    public TrackSample(Timeline track, int index, long timeUs) {
        this.track = track;
        this.index = index;
        this.timeUs = timeUs;
    }
}
