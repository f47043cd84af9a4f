// Stand-in: small working replacement for the media engine's compact array-backed map, written from its callers.
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class IndexedMap extends AbstractMap {
    public Object[] keys;
    public Object[] values;
    public int size;

    IndexedMap(int capacity) {
        keys = new Object[capacity];
        values = new Object[capacity];
    }

    public static IndexedMap create(int expectedSize) {
        return new IndexedMap(Math.max(expectedSize, 1));
    }

    // A delegate map once the compact form is given up; this one never does.
    public Map delegateMap() {
        return null;
    }

    public Object[] keyArray() {
        return keys;
    }

    public Object[] valueArray() {
        return values;
    }

    public int indexOfKey(Object key) {
        // Lookup is a linear scan of the first size slots, where Guava's compact hash map finds
        // keys by hash.
        for (int i = 0; i < size; i++) if (java.util.Objects.equals(keys[i], key)) return i;
        return -1;
    }

    public int size() {
        return size;
    }

    public Object get(Object key) {
        int i = indexOfKey(key);
        return i == -1 ? null : values[i];
    }

    public Object put(Object key, Object value) {
        int i = indexOfKey(key);
        if (i != -1) {
            Object old = values[i];
            values[i] = value;
            return old;
        }
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size++] = value;
        return null;
    }

    public Object remove(Object key) {
        int i = indexOfKey(key);
        if (i == -1) return null;
        Object old = values[i];
        removeAt(i);
        return old;
    }

    void removeAt(int i) {
        // Later entries shift down one slot, so insertion order survives removal; Guava's compact
        // hash map instead moves its last entry into the freed slot.
        System.arraycopy(keys, i + 1, keys, i, size - i - 1);
        System.arraycopy(values, i + 1, values, i, size - i - 1);
        size--;
        keys[size] = values[size] = null;
    }

    public Set entrySet() {
        return new AbstractSet() {
            public int size() {
                return size;
            }

            public Iterator iterator() {
                return new Iterator() {
                    int next;
                    int last = -1;

                    public boolean hasNext() {
                        return next < size;
                    }

                    public Object next() {
                        last = next;
                        return new ArrayMapEntry(IndexedMap.this, next++);
                    }

                    public void remove() {
                        removeAt(last);
                        next = last;
                        last = -1;
                    }
                };
            }
        };
    }
}
