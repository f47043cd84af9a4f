// Stand-in: small working replacement for the media engine's set of int flags (a flag-set builder).
package unnamed;

import android.util.SparseBooleanArray;

public class TrackList {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public TrackList add(int flag) {
        flags.append(flag, true);
        return this;
    }
}
