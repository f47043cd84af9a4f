/*
 * Immutable record pairing a track source with a time in milliseconds and a playback speed.
 */
package unnamed;

public final class TimedSample {
    public final TrackSource source;
    public final float speed;
    public final long timeMillis;

    public TimedSample(TrackSource source, long timeMillis, float speed, boolean mute, long durationMaybe) {
        this.source = source;
        this.timeMillis = timeMillis;
        this.speed = speed;
    }
}
