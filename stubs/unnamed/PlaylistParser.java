// Stand-in: plain stand-in for the media engine's HLS playlist parser; the parser is not rebuilt (media3's HLS module is not on the class path), so loading a playlist fails with an IOException.
package unnamed;

import android.net.Uri;

import java.io.IOException;

public class PlaylistParser implements UriParser {
    public final MasterPlaylist masterPlaylist;
    public final WindowTimeline previousPlaylist;

    public PlaylistParser() {
        this(null, null);
    }

    public PlaylistParser(MasterPlaylist masterPlaylist, WindowTimeline previousPlaylist) {
        this.masterPlaylist = masterPlaylist;
        this.previousPlaylist = previousPlaylist;
    }

    public Object loadFromUri(Uri uri, SourceStream dataSource) throws IOException {
        throw new IOException("HLS playlist parsing is not available: " + uri);
    }
}
