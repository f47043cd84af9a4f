// Stand-in for the media engine's listener of primary playlist changes, written from its callers.
package unnamed;

public interface PlaylistTrackerListener {
    void onPrimaryPlaylistChanged(WindowTimeline playlist);
}
