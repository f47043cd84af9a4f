// Stand-in for the media engine's playlist tracker listener that marks playlists for refresh, written from its callers.
package unnamed;

public final class PlaylistRefreshListener {
    public final HlsPlaylistTracker tracker;

    public PlaylistRefreshListener(HlsPlaylistTracker tracker) { this.tracker = tracker; }
}
