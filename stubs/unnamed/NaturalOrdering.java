// Stand-in: the collection helpers' natural ordering, the reverse of ReverseNaturalOrdering.
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends OrderingBase implements Serializable {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    @Override
    public int compare(Object first, Object second) {
        first.getClass();
        second.getClass();
        return ((Comparable) first).compareTo(second);
    }

    @Override
    public OrderingBase reversed() { return ReverseNaturalOrdering.INSTANCE; }

    @Override
    public String toString() { return "Ordering.natural()"; }
}
