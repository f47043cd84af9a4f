// Stand-in: small working replacement for the media engine's immutable collection base, written from its callers.
package unnamed;

import java.util.AbstractCollection;

public abstract class ImmutableCollection extends AbstractCollection {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public abstract ImmutableList asImmutableList();

    // True for a view on part of a larger backing array.
    public boolean isPartialView() {
        return false;
    }

    // Copies the elements into dst from offset on; returns the next offset.
    public int copyInto(int offset, Object[] dst) {
        for (Object e : this) dst[offset++] = e;
        return offset;
    }
}
