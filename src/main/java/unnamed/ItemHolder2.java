/*
 * Holds a row view and a bit set of state flags. setIsRecyclable keeps a nesting count so paired
 * calls balance, and the not-recyclable flag stays set for as long as that count is above zero.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// A list row's view holder: its view, state flags and the holders it shadows during a change animation.
public abstract class ItemHolder2 {
    public static final int FLAG_INVALID = 4;
    public static final int FLAG_NOT_RECYCLABLE = 16;
    public static final int FLAG_TMP_DETACHED = 256;

    public final View itemView;
    public int flags;
    public int recyclableCount;
    public ItemHolder2 shadowedHolder;
    public ItemHolder2 shadowingHolder;
    public RecyclerView ownerRecyclerView;

    public ItemHolder2(View itemView) {
        if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
        this.itemView = itemView;
    }

    public final void setIsRecyclable(boolean recyclable) {
        // Example: two false calls give a count of 2, and the flag is set on the first. One true
        // call leaves 1 with the flag still on, and a second true clears it. An extra true would
        // make -1, which is clamped to 0 without touching the flags.
        recyclableCount = recyclable ? recyclableCount - 1 : recyclableCount + 1;
        if (recyclableCount < 0) {
            recyclableCount = 0;
        } else if (!recyclable && recyclableCount == 1) {
            flags |= FLAG_NOT_RECYCLABLE;
        } else if (recyclable && recyclableCount == 0) {
            flags &= ~FLAG_NOT_RECYCLABLE;
        }
    }

    public final boolean isInvalid() {
        return (flags & FLAG_INVALID) != 0;
    }

    public final boolean isTmpDetached() {
        return (flags & FLAG_TMP_DETACHED) != 0;
    }
}
