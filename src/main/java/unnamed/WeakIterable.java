/*
 * Iterable that hands out WeakIteratorKey objects as iterators and records each in a WeakHashMap,
 * whose entries can be dropped once their iterator is no longer strongly reachable.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;

public final class WeakIterable implements Iterable
{
    public WeakHashMap iterators = new WeakHashMap();

    // Each call registers a new iterator in the weak map
    @Override
    public final Iterator iterator() {
        final WeakIteratorKey key = new WeakIteratorKey();
        this.iterators.put(key, Boolean.FALSE);
        return key;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WeakIterable)) {
            return false;
        }
        final WeakIterable weakIterable = (WeakIterable)o;
        // A fresh iterator is created on each side; elements are compared pairwise, and both must
        // run out together for equality.
        final Iterator mine = this.iterator();
        final Iterator theirs = weakIterable.iterator();
        while (mine.hasNext() && theirs.hasNext()) {
            if (!Objects.equals(mine.next(), theirs.next())) {
                return false;
            }
        }
        return !mine.hasNext() && !theirs.hasNext();
    }

    @Override
    public final int hashCode() {
        // An iterator is registered only for its side effect; the constant 0 stays consistent with
        // equals for every pair.
        this.iterator();
        return 0;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("[");
        // Nothing from the iterator is appended, so the result is always [].
        this.iterator();
        sb.append("]");
        return sb.toString();
    }
}
