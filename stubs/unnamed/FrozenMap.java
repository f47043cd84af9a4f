// Stand-in: small working replacement for an immutable map copy, written from its callers.
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenMap extends AbstractMap {
    public final Map entries;

    FrozenMap(Map entries) {
        this.entries = entries;
    }

    public static FrozenMap copyOf(Map map) {
        return map instanceof FrozenMap ? (FrozenMap) map : new FrozenMap(Collections.unmodifiableMap(new LinkedHashMap(map)));
    }

    public Set entrySet() {
        return entries.entrySet();
    }
}
