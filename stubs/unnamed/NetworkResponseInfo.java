// Stand-in: small working replacement for the media engine's load event info (response headers, bytes loaded), written from its callers.
package unnamed;

import java.util.Map;

public class NetworkResponseInfo {
    public final Map responseHeaders;
    public final long bytesLoaded;

    public NetworkResponseInfo(Map responseHeaders, long bytesLoaded) {
        this.responseHeaders = responseHeaders;
        this.bytesLoaded = bytesLoaded;
    }
}
