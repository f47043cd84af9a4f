// Stand-in: small working replacement for the list view's child/parent bounds check, written from its callers.
package unnamed;

public class BoundFlags {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    static int compare(int x, int y) {
        return x > y ? 1 : x == y ? 2 : 4;
    }

    // Each 4-bit group of flags lists the allowed outcomes of one comparison.
    public boolean boundsMatch() {
        if ((flags & 7) != 0 && (flags & compare(childStart, parentStart)) == 0) return false;
        if ((flags & 112) != 0 && (flags & (compare(childStart, parentEnd) << 4)) == 0) return false;
        if ((flags & 1792) != 0 && (flags & (compare(childEnd, parentStart) << 8)) == 0) return false;
        return (flags & 28672) == 0 || (flags & (compare(childEnd, parentEnd) << 12)) != 0;
    }
}
