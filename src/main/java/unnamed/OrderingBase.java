/*
 * Comparator base whose reverse() wraps this ordering in a ReversedComparator.
 */
package unnamed;

import java.util.Comparator;

public abstract class OrderingBase implements Comparator {
    
    public OrderingBase reverse() {
        return new ReversedComparator(this);
    }
}
