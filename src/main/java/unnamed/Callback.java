package unnamed;

/** Listener of the player service; an implementer overrides the events it shows. */
public interface Callback {
    default void onPlayingChanged(boolean playing) {}

    default void onDurationChanged(int duration) {}

    default void onFinished() {}

    default void onTrackChanged(String title, int index) {}

    default void onPosition(int position) {}

    default void onPlayFailed() {}

    default void handle(int flags) {}
}
