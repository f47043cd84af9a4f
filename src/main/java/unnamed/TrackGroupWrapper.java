/*
 * Wraps a FailureReason and delegates equals and hashCode to it, so wrappers compare by their
 * wrapped value, consistently with hashing.
 */
package unnamed;

import android.util.SparseBooleanArray;

/**
 * A wrapped {@link FailureReason}.
 */
public final class TrackGroupWrapper {

    public final FailureReason trackGroup;

    public TrackGroupWrapper(
          FailureReason trackGroup) {
        this.trackGroup = trackGroup;
    }

    static {
        SparseBooleanArray tracks = new SparseBooleanArray();
        MediaFileUtils.checkState(!false);
        new FailureReason(tracks);
        Integer.toString(0, 36);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackGroupWrapper)) {
            return false;
        }
        TrackGroupWrapper other = (TrackGroupWrapper) obj;
        // The wrapped value must be non-null, because equals and hashCode dereference it directly.
        return this.trackGroup.equals(other.trackGroup);
    }

    @Override
    public int hashCode() {
        return this.trackGroup.hashCode();
    }
}
