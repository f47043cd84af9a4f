// Stand-in: small working replacement for the weak-keyed iterator a WeakIterable registers; the iterable holds no entries, so it yields none.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class WeakIteratorKey implements Iterator {
    public boolean hasNext() {
        return false;
    }

    public Object next() {
        throw new NoSuchElementException();
    }
}
