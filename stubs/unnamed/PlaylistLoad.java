// Stand-in for the media engine's playlist load (request, URI, parsed playlist), written from its callers.
package unnamed;

import android.net.Uri;

public class PlaylistLoad extends Loadable {
    public final NetworkResponse request;
    public final Uri uri;
    public volatile Object playlist;

    public PlaylistLoad(NetworkResponse request, Uri uri) {
        this.request = request;
        this.uri = uri;
    }
}
