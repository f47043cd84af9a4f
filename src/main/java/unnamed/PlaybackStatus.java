package unnamed;

/** Playback state sent to a ServiceCallback. */
public final class PlaybackStatus {
}
