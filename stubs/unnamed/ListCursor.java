// Stand-in: small working replacement for the media engine's unmodifiable list iterator base, written from its callers.
package unnamed;

import java.util.ListIterator;

public abstract class ListCursor implements ListIterator {
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }

    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }
}
