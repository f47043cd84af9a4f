/*
 * Immutable request holding a media Uri, start and end positions, a vendor-extensions flag and
 * integer flags.
 */
package unnamed;

import android.net.Uri;

public final class PlaybackRequest {
    public final Uri uri;
    public final int startPosition;
    public final int endPosition;
    public final boolean withVendorExtensions;
    public final int flags;

    public PlaybackRequest(final Uri uri, final int startPosition, final int endPosition, final boolean withVendorExtensions, final int flags) {
        // Throws NullPointerException for a null uri before any field is assigned.
        uri.getClass();
        this.uri = uri;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.withVendorExtensions = withVendorExtensions;
        this.flags = flags;
    }
}
