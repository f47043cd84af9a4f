// Stand-in: the media engine's flag set (a set of int flags), compared by its flags.
package unnamed;

import android.util.SparseBooleanArray;

public final class FailureReason {
    public final SparseBooleanArray flags;

    public FailureReason(SparseBooleanArray flags) {
        this.flags = flags;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FailureReason)) return false;
        SparseBooleanArray other = ((FailureReason) o).flags;
        if (flags.size() != other.size()) return false;
        for (int i = 0; i < flags.size(); i++) {
            if (flags.keyAt(i) != other.keyAt(i)) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = flags.size();
        for (int i = 0; i < flags.size(); i++) h = h * 31 + flags.keyAt(i);
        return h;
    }
}
