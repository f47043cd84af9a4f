// Stand-in: the media engine's license request headers of a DRM configuration (an unmodifiable map; DEFAULT is empty).
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class DefaultHeaders {
    public static final DefaultHeaders DEFAULT = new DefaultHeaders(Collections.emptyMap());
    public final Map headers;

    public DefaultHeaders(Map headers) {
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DefaultHeaders && headers.equals(((DefaultHeaders) o).headers);
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }
}
