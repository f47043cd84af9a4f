// Stand-in: the media engine's video frame release control state, written from its callers.
package unnamed;

public class FrameReleaseControl {
    public final VideoFrameReleaseHelper releaseHelper;
    public long initialTimeUs = -9223372036854775807L;
    public long lastTimeUs = -9223372036854775807L;
    public long deadlineUs = -9223372036854775807L;
    public int state;

    public FrameReleaseControl(VideoFrameReleaseHelper releaseHelper) {
        this.releaseHelper = releaseHelper;
    }

    // Moves to a lower first-frame state only, as the engine does.
    public void updateState(int newState) {
        state = Math.min(state, newState);
    }
}
