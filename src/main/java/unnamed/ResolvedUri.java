/*
 * Holds a resolved Uri together with its source object and a name, all fixed at construction.
 */
package unnamed;

import android.net.Uri;

public final class ResolvedUri {
    public final String name;
    public final Uri uri;
    public final u4 source;

    public ResolvedUri(Uri uri, u4 source, String name) {
        this.uri = uri;
        this.source = source;
        this.name = name;
    }
}
