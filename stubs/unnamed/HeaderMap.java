// Stand-in: the media engine's request headers with the encoder that writes them.
package unnamed;

import java.util.Map;

public final class HeaderMap {
    public final Map headers;
    public HeaderEncoder encoder;

    public HeaderMap(Map headers) {
        this.headers = headers;
    }
}
