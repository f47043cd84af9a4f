// Stand-in: small working replacement for the media engine's immutable-list iterator, written from its callers.
package unnamed;

import java.util.List;

public class FixedListIterator extends ImmutableListIterator {
    public final List list;

    public FixedListIterator(List list, int index) {
        super(list == null ? 0 : list.size(), index); // null while RegularImmutableList.EMPTY is still being made
        this.list = list;
    }

    public Object get(int index) {
        return list.get(index);
    }
}
