// Stand-in: small working replacement for the media engine's data request description.
package unnamed;

import android.net.Uri;
import java.util.Map;

/**
 * Unlike the engine's class, skips position and length checks and header copying.
 */
public final class RequestSpec {
    public final Uri uri;
    public final int httpMethod;
    public final Map headers;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    public RequestSpec(Uri uri, int httpMethod, Map headers, long position, long length, String key, int flags) {
        this.uri = uri;
        this.httpMethod = httpMethod;
        this.headers = headers;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }
}
