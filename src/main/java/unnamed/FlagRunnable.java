package unnamed;

/** Shows the player's playing state on the main screen. */
public final class FlagRunnable implements Runnable {
    public final ActivityBridge bridge;
    public final boolean playing;

    public FlagRunnable(ActivityBridge bridge, boolean playing) {
        this.bridge = bridge;
        this.playing = playing;
    }

    @Override
    public final void run() {
        bridge.activity.updatePlayPauseIcon(playing);
    }
}
