// Stand-in: small working replacement for an immutable list copy, written from its callers.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class FrozenList extends AbstractList {
    public final List items;

    FrozenList(List items) {
        this.items = items;
    }

    public static FrozenList copyOf(List list) {
        return list instanceof FrozenList ? (FrozenList) list : new FrozenList(new ArrayList(list));
    }

    public Object get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }
}
