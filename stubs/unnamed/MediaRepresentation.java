// Stand-in: small working replacement for the media engine's stream representation, written from its callers.
package unnamed;

import java.util.List;

public class MediaRepresentation {
    public final List baseUrls;
    public final String cacheKey;

    public MediaRepresentation(List baseUrls, String cacheKey) {
        this.baseUrls = baseUrls;
        this.cacheKey = cacheKey;
    }

    public String getCacheKey() {
        return cacheKey;
    }
}
