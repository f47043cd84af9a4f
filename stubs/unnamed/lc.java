// Stand-in: small working replacement for the typeface cache (obfuscated names): a least-recently-used map of 16 entries.
package unnamed;

public class lc {
    public final int kind;
    public final LruMap map = new LruMap(16, 0.75f, true);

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
