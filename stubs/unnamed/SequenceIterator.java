// Stand-in: the language runtime's sequence-builder iterator, written from its callers.
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SequenceIterator implements Iterator<Object> {
    private final ArrayDeque<Object> pending = new ArrayDeque<>();
    public Object nextStep;

    public void yieldValue(Object value) {
        pending.add(value);
    }

    /**
     * This drains the whole iterator at once, whereas the runtime's yieldAll takes values lazily
     * as next() asks.
     */
    public void yieldAll(Iterator values) {
        while (values.hasNext()) pending.add(values.next());
    }

    @Override
    public boolean hasNext() {
        return !pending.isEmpty() || nextStep instanceof Iterator && ((Iterator) nextStep).hasNext();
    }

    @Override
    public Object next() {
        if (!pending.isEmpty()) return pending.poll();
        if (hasNext()) return ((Iterator) nextStep).next();
        throw new NoSuchElementException();
    }
}
