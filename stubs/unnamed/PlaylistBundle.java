// Stand-in for the media engine's per-URI media playlist holder of the playlist tracker, written from its callers.
// Loading playlists over the network is the real player's work: loadPlaylist only records the request.
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

public final class PlaylistBundle {
    public final HlsPlaylistTracker tracker;
    public final Uri playlistUrl;
    public WindowTimeline snapshot;
    public boolean loadPending;
    public long lastLoadTimeMs;
    public Uri pendingUrl;
    public NetworkResponseInfo lastResponse;

    public PlaylistBundle(HlsPlaylistTracker tracker, Uri playlistUrl) {
        this.tracker = tracker;
        this.playlistUrl = playlistUrl;
    }

    public void processSnapshot(WindowTimeline playlist, NetworkResponseInfo response) {
        this.snapshot = playlist;
        this.lastResponse = response;
        this.lastLoadTimeMs = SystemClock.elapsedRealtime();
        this.loadPending = false;
        if (playlistUrl.equals(tracker.primaryMediaPlaylistUrl)) {
            tracker.primaryMediaPlaylistSnapshot = playlist;
            if (tracker.playlistTrackerListener != null) tracker.playlistTrackerListener.onPrimaryPlaylistChanged(playlist);
        }
    }

    public void loadPlaylist(boolean allowDeliveryDirectives) {
        loadPlaylistFrom(allowDeliveryDirectives ? tracker.appendDeliveryDirectives(playlistUrl) : playlistUrl);
    }

    public void loadPlaylistFrom(Uri uri) {
        this.pendingUrl = uri;
        this.loadPending = true;
    }
}
