// Stand-in: the media engine's player contract as the track dialog uses it.
package unnamed;

public interface PlaybackController2 {
    // True when the player offers the command with this number (29: track selection).
    boolean supportsApi(int command);

    RequestCommand getRequestFactory();

    void submit(RequestCommand parameters);
}
