// Stand-in: the media engine's player contract as the control view and track dialog use it.
package unnamed;

public interface PlaybackController2 {
    // True when the player offers the command with this number (29: track selection).
    boolean supportsApi(int command);

    RequestCommand getRequestFactory();

    void submit(RequestCommand parameters);

    Timeline getCurrentTimeline();

    int getCurrentMediaItemIndex();

    void seekTo(int mediaItemIndex, long positionMs);

    void seekToNext();

    void seekToPrevious();

    int getPlaybackState();

    void prepare();

    void play();

    void pause();

    void seekForward();

    void seekBack();

    int getRepeatMode();

    void setRepeatMode(int repeatMode);

    boolean getShuffleModeEnabled();

    void setShuffleModeEnabled(boolean enabled);
}
