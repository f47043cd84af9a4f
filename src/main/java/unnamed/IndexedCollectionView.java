/*
 * Presents the entries of a BinderList as a java.util.Collection without copying them. Lookups go
 * through indexOf, removals through removeAt, and iteration and typed array copies are handed to
 * IndexIterator and copyTo. Adding is refused, so the view can only read or shrink the backing
 * list, and every removal is seen by other users of that list at once.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class IndexedCollectionView implements Collection {
    public final BinderList backing;

    public IndexedCollectionView(BinderList backing) {
        this.backing = backing;
    }

    @Override
    public final boolean add(Object newValue) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object maybeItem) {
        // indexOf gives a negative index when the object is absent.
        return this.backing.indexOf(maybeItem) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // An empty argument collection returns true without touching the backing list.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new IndexIterator(this.backing, 1);
    }

    @Override
    public final boolean remove(Object maybeItem) {
        BinderList backing2 = this.backing;
        int index = backing2.indexOf(maybeItem);
        if (index < 0) {
            return false;
        }
        backing2.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection otherItems) {
        BinderList backing2 = this.backing;
        boolean changed = false;
        // removeAt shifts later entries down by one, so after a removal the index steps back and
        // size shrinks to recheck the same slot. Example: with size 3 and a match at index 0, i
        // becomes -1 then 0 again, and size becomes 2.
        int i = 0;
        int size = backing2.size;
        while (i < size) {
            if (otherItems.contains(backing2.get(i))) {
                backing2.removeAt(i);
                size--;
                i--;
                changed = true;
            }
            i++;
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection otherItems) {
        BinderList backing2 = this.backing;
        boolean changed = false;
        int i = 0;
        int size = backing2.size;
        while (i < size) {
            // This mirrors removeAll with the test inverted, so an empty otherItems empties the
            // backing list.
            if (!otherItems.contains(backing2.get(i))) {
                backing2.removeAt(i);
                size--;
                i--;
                changed = true;
            }
            i++;
        }
        return changed;
    }

    @Override
    public final int size() {
        return this.backing.size;
    }

    @Override
    public final Object[] toArray() {
        BinderList backing2 = this.backing;
        int n = backing2.size;
        // The array is sized from the count read once at the start and filled by index.
        Object[] items = new Object[n];
        for (int i = 0; i < n; i++) {
            items[i] = backing2.get(i);
        }
        return items;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return this.backing.copyTo(1, array);
    }
}
