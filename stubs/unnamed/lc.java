// Stand-in: small working replacement for the typeface cache (obfuscated names): a least-recently-used map of 16 entries.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class lc {
    public final int kind;
    public final LinkedHashMap map = new LinkedHashMap(16, 0.75f, true) {
        protected boolean removeEldestEntry(Map.Entry eldest) {
            return size() > 16;
        }
    };

    public lc(int kind) {
        this.kind = kind;
    }

    public synchronized Object Il0(String key) {
        return map.get(key);
    }

    public synchronized Object lOllI(String key, Object value) {
        return map.put(key, value);
    }
}
