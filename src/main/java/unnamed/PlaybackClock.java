/*
 * Media clock that derives the current position from a stored base position plus the real time
 * elapsed since a recorded origin, scaled by playback speed. start sets the origin and seekTo
 * resets both the base and the origin. getPosition adds the elapsed time. A speed change first
 * folds the elapsed time into the base at the old speed.
 */
package unnamed;

import android.os.SystemClock;

public final class PlaybackClock implements PlaybackControl {

    public final TimeSource clock;

    public boolean started;
    public long positionUs;

    public long startElapsedMs;

    public PlaybackParameters playbackParameters;

    public PlaybackClock(TimeSource clock) {
        this.clock = clock;
        playbackParameters = PlaybackParameters.DEFAULT;
    }

    public void start() {
        // Repeated start calls keep the first origin, so time already elapsed is not dropped.
        if (!started) {
            startElapsedMs = SystemClock.elapsedRealtime();
            started = true;
        }
    }

    public void seekTo(long positionUs) {
        this.positionUs = positionUs;
        if (started) {
            // While running, the origin is re-based so that elapsed time counts from the seek
            // instead of adding pre-seek time onto the new position.
            startElapsedMs = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public long getPosition() {
        long position = positionUs;
        if (started) {
            long elapsed = SystemClock.elapsedRealtime() - startElapsedMs;
            // At speed 1 the elapsed milliseconds are converted straight to microseconds. Any
            // other speed multiplies them by the precomputed scaledUsPerMs factor instead.
            position += playbackParameters.speed == 1f
                    ? TimeUtil.msToUs(elapsed)
                    : elapsed * playbackParameters.scaledUsPerMs;
        }
        return position;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters params) {
        if (started) {

            // Locks in the time run so far at the old speed. Without this, the new speed would
            // rescale the whole span since the origin and the position would jump.
            seekTo(getPosition());
        }
        playbackParameters = params;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }
}
