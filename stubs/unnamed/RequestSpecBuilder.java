// Stand-in: small working replacement for the media engine's data request builder.
package unnamed;

import android.net.Uri;
import java.util.Collections;
import java.util.Map;

public final class RequestSpecBuilder {
    public Uri uri;
    public int httpMethod = 1;
    public Map headers = Collections.emptyMap();
    public long position;
    public long length = -1L;
    public String key;
    public int flags;

    public RequestSpec build() {
        if (uri == null) throw new IllegalStateException("The uri must be set.");
        return new RequestSpec(uri, httpMethod, headers, position, length, key, flags);
    }
}
