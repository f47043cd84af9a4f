package unnamed;

/** Listener of the player service; an implementer overrides the events it shows. */
public interface Callback {
    default void onFlagChanged(boolean playing) {}

    default void onCountChanged(int count) {}

    default void onFinished() {}

    default void onTrackChanged(String title, int index) {}

    default void onPosition(int position) {}

    default void onReady() {}

    default void handle(int flags) {}
}
