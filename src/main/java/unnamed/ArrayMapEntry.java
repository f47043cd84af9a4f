/*
 * Map entry whose key is fixed when the entry is created, while its value lives in the backing
 * IndexedMap's value array. If the map has a delegate map, reads and writes go to that map by key.
 * Otherwise the cached slot index is checked again before every access, because the map can change
 * after the entry was made.
 */
package unnamed;

import java.util.Map;

// Entry view backed by an IndexedMap slot.
public final class ArrayMapEntry extends MapEntryBase {
    public final IndexedMap backingMap;
    public final Object key;
    public int index;

    public ArrayMapEntry(IndexedMap backingMap, int index) {
        this.backingMap = backingMap;
        this.key = backingMap.keyArray()[index];
        this.index = index;
    }

    public final void refreshIndex() {
        // A lookup by key is needed when the index is -1, past the end, or points at a different
        // key. For example, if index is 3 but size() is now 3, the slot is out of range, so
        // indexOfKey(key) runs and may return -1.
        if (index == -1 || index >= backingMap.size() || !Util.areEqual(key, backingMap.keyArray()[index])) {
            index = backingMap.indexOfKey(key);
        }
    }

    @Override public final Object getKey() { return key; }

    @Override public final Object getValue() {
        Map<Object, Object> backingDelegate = backingMap.delegateMap();
        if (backingDelegate != null) {
            return backingDelegate.get(key);
        }
        refreshIndex();
        return index == -1 ? null : backingMap.valueArray()[index];
    }

    @Override public final Object setValue(Object value) {
        Map<Object, Object> backingDelegate = backingMap.delegateMap();
        if (backingDelegate != null) {
            return backingDelegate.put(key, value);
        }
        refreshIndex();
        // The key is no longer in the map, so it is added again through put and there is no
        // previous value to return.
        if (index == -1) {
            backingMap.put(key, value);
            return null;
        }
        Object oldValue = backingMap.valueArray()[index];
        backingMap.valueArray()[index] = value;
        return oldValue;
    }
}
