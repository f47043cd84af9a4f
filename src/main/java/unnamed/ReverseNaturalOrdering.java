/*
 * Comparator that puts Comparable values in descending order by calling compareTo with the
 * operands swapped; reversed() returns the NaturalOrdering singleton.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseNaturalOrdering extends OrderingBase implements Serializable {
    public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

    @Override
    public final int compare(Object first, Object second) {
        Comparable left = (Comparable) first;
        Comparable right = (Comparable) second;
        // Calling getClass on the first argument makes a null first argument throw
        // NullPointerException before any comparison.
        left.getClass();
        int result;
        // Identical references compare as equal without calling compareTo.
        if (left == right) {
            result = 0;
        } else {
            // For compare(3, 5), 5.compareTo(3) is positive, so 3 sorts after 5.
            result = right.compareTo(left);
        }

        return result;
    }

    @Override
    public final OrderingBase reversed() {
        return NaturalOrdering.INSTANCE;
    }

    @Override
    public final String toString() {
        return "Ordering.natural().reverse()";
    }
}
