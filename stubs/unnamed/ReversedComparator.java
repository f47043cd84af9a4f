// Stand-in: small working replacement for the media engine's reversed ordering: it compares in the opposite order of the ordering it wraps.
package unnamed;

import java.io.Serializable;

public final class ReversedComparator extends OrderingBase implements Serializable {
    public final OrderingBase forward;

    public ReversedComparator(OrderingBase forward) {
        this.forward = forward;
    }

    @Override
    public int compare(Object a, Object b) {
        return forward.compare(b, a);
    }

    @Override
    public OrderingBase reverse() {
        return forward;
    }
}
