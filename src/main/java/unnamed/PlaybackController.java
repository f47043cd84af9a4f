package unnamed;

public interface PlaybackController {
    /** Creates the underlying player if there is none yet. */
    void ensurePlayerCreated();
}
