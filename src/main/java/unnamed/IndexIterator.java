/*
 * Keeps the next slot in index and allows remove() only once per next().
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Walks a BinderList by slot: kind 0 its keys, otherwise its values; remove() drops the current slot.
public final class IndexIterator implements Iterator {
    public final BinderList list;
    public final int kind;
    public int index;
    public boolean canRemove;

    public IndexIterator(BinderList list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < list.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        Object item = kind == 0 ? list.keyAt(index) : list.valueAt(index);
        index++;
        canRemove = true;
        return item;
    }

    @Override
    public void remove() {
        if (!canRemove) throw new IllegalStateException();
        // The pre-decrement targets the slot next() just returned and leaves index on it, so
        // whatever then occupies that position is visited next instead of being skipped.
        list.removeAt(--index);
        canRemove = false;
    }
}
