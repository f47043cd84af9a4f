// Stand-in: small working replacement for the sliding percentile's sample orders: kind 11 by arrival index, any other kind by value.
package unnamed;

import java.util.Comparator;

public class SampleComparator implements Comparator {
    public final int kind;

    public SampleComparator(int kind) {
        this.kind = kind;
    }

    public int compare(Object a, Object b) {
        Sample x = (Sample) a, y = (Sample) b;
        return kind == 11 ? Integer.compare(x.index, y.index) : Float.compare(x.value, y.value);
    }
}
