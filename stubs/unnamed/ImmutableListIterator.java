// Stand-in: small working replacement for the media engine's indexed list iterator, written from its callers.
package unnamed;

import java.util.NoSuchElementException;

public abstract class ImmutableListIterator extends ListCursor {
    public final int size;
    public int position;

    public ImmutableListIterator(int size, int position) {
        // Unlike Guava's indexed list iterator, which throws IndexOutOfBoundsException, nothing
        // here checks that position lies in 0..size.
        this.size = size;
        this.position = position;
    }

    public abstract Object get(int index);

    public final boolean hasNext() {
        return position < size;
    }

    public final Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return get(position++);
    }

    public final int nextIndex() {
        return position;
    }

    public final boolean hasPrevious() {
        return position > 0;
    }

    public final Object previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        return get(--position);
    }

    public final int previousIndex() {
        return position - 1;
    }
}
