// Stand-in: small working replacement for the media engine's long-keyed sparse array, written from its callers.
package unnamed;

public class LongObjectArray {
    public static final Object DELETED = new Object();

    public boolean garbage;
    public long[] keys = new long[10];
    public Object[] values = new Object[10];
    public int size;

    // Drops deleted slots, keeping keys in order.
    public void compact() {
        int o = 0;
        for (int i = 0; i < size; i++) {
            if (values[i] != DELETED) {
                keys[o] = keys[i];
                values[o] = values[i];
                if (o != i) values[i] = null;
                o++;
            }
        }
        for (int i = o; i < size; i++) values[i] = null;
        garbage = false;
        size = o;
    }
}
