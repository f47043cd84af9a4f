// Stand-in: the media engine's empty request header map.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class HeaderMaps {
    public static final Map EMPTY = Collections.emptyMap();

    private HeaderMaps() {}
}
