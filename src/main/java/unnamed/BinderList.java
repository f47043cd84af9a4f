/*
 * Small map built on two parallel arrays: the key and value of an entry share one index, and
 * entries stay in insertion order. Lookups scan linearly with Objects.equals, so null keys and
 * values work. The arrays double when full, and removal shifts later entries left to keep the
 * entries contiguous.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Objects;

/** Compact array map (keys and values side by side, in insertion order), readable by index. */
public class BinderList {
    /**
     * Both arrays start with capacity 4 and always grow together, so one index reaches both.
     */
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    public int size;

    public int indexOfKey(Object key) {
        // This is a linear scan, so each lookup, put and remove costs time in proportion to size.
        for (int i = 0; i < size; i++) if (Objects.equals(keys[i], key)) return i;
        return -1;
    }

    /** Index of a value, or -1. */
    public int indexOf(Object value) {
        for (int i = 0; i < size; i++) if (Objects.equals(values[i], value)) return i;
        return -1;
    }

    public Object getOrDefault(Object key, Object fallback) {
        int i = indexOfKey(key);
        return i < 0 ? fallback : values[i];
    }

    public Object keyAt(int index) {
        return keys[index];
    }

    public Object valueAt(int index) {
        return values[index];
    }

    /** The value at an index. */
    public Object get(int index) {
        return values[index];
    }

    public Object put(Object key, Object value) {
        int i = indexOfKey(key);
        if (i >= 0) {
            Object old = values[i];
            values[i] = value;
            return old;
        }
        // Capacity doubles, 4 to 8 to 16; size equals a length of at least 4 here, so the new
        // length is never 0.
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        // Post-increment writes the value at the old size and then counts the new entry.
        values[size++] = value;
        return null;
    }

    public Object remove(Object key) {
        int i = indexOfKey(key);
        return i < 0 ? null : removeAt(i);
    }

    public Object removeAt(int index) {
        Object old = values[index];
        // Later entries shift left by one; with size 5 and index 1, three entries move.
        System.arraycopy(keys, index + 1, keys, index, size - index - 1);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        // The vacated last slot is nulled so that it no longer refers to the removed objects.
        keys[size] = null;
        values[size] = null;
        return old;
    }

    public void clear() {
        // Only used slots are nulled, and the arrays keep their grown capacity.
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /** Copies the keys (which 0) or the values (which 1) into the array, or a new one when it is too small. */
    public Object[] copyTo(int which, Object[] array) {
        // Reflection creates a new array with the caller's component type, as Collection.toArray
        // does.
        if (array.length < size) array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        System.arraycopy(which == 0 ? keys : values, 0, array, 0, size);
        // A null marks the end of the copied entries when the array is longer than size.
        if (array.length > size) array[size] = null;
        return array;
    }
}
