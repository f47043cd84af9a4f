/*
 * Pairs a track group with a list of chosen track indices. The constructor checks that the indices
 * are in range and copies them into an immutable list. Equality and hashing use both the group and
 * the index list, so two selections match only with the same group and the same indices in the
 * same order.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TrackGroupSelection {
    public final TrackGroup trackGroup;
    public final ImmutableList trackIndices;

    static {
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    public TrackGroupSelection(TrackGroup trackGroup, List indices) {
        // An empty list skips the check. Otherwise the smallest and largest index must lie in `[0,
        // length)`, so with a length of 3, `[0, 3]` throws.
        if (!indices.isEmpty()) {
            int min = ((Integer) Collections.min(indices)).intValue();
            int max = ((Integer) Collections.max(indices)).intValue();
            int count = trackGroup.length;
            if (min < 0 || max >= count) {
                throw new IndexOutOfBoundsException();
            }
        }
        this.trackGroup = trackGroup;
        this.trackIndices = ImmutableList.copyOf(indices);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class clazz = obj.getClass();
            // Requires the exact same class, not just a compatible type.
            if (TrackGroupSelection.class == clazz) {
                TrackGroupSelection other = (TrackGroupSelection) obj;
                return this.trackGroup.equals(other.trackGroup) && this.trackIndices.equals(other.trackIndices);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.trackGroup.hashCode();
        // Combines the group hash with 31 times the list hash.
        return hash + (this.trackIndices.hashCode() * 31);
    }
}
