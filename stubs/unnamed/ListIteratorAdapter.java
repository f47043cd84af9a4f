// Stand-in: small working replacement for the media engine's converting list iterator, written from its callers.
package unnamed;

import java.util.ListIterator;

public class ListIteratorAdapter implements ListIterator {
    public final ConvertingList list;
    public final ListIterator backing;
    public final int kind;

    public ListIteratorAdapter(ConvertingList list, ListIterator backing, int kind) {
        this.list = list;
        this.backing = backing;
        this.kind = kind;
    }

    public boolean hasNext() {
        return backing.hasNext();
    }

    public Object next() {
        return list.converter.apply(backing.next());
    }

    public boolean hasPrevious() {
        return backing.hasPrevious();
    }

    public Object previous() {
        return list.converter.apply(backing.previous());
    }

    public int nextIndex() {
        return backing.nextIndex();
    }

    public int previousIndex() {
        return backing.previousIndex();
    }

    public void remove() {
        backing.remove();
    }

    public void set(Object e) {
        throw new UnsupportedOperationException();
    }

    public void add(Object e) {
        throw new UnsupportedOperationException();
    }
}
