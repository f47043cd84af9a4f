/*
 * Base for item animators: subclasses supply the animation methods, removeAnimation tears down a
 * holder's animation state through the owner callback's recycler view, and clearAnimation hands a
 * holder back to its own recycler view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemAnimator {
    public long addDuration;
    public long changeDuration;
    public RecyclerViewCallback owner;
    public long moveDuration;
    public long removeDuration;
    public ArrayList listeners;

    public abstract void endAnimation(ItemHolder2 item);

    public abstract boolean animateChange(ItemHolder2 oldHolder, ItemHolder2 newHolder, HolderInfo preInfo, HolderInfo postInfo);

    /**
     * Does nothing while owner is null; otherwise the holder becomes recyclable and its shadow
     * links are reset before any view bookkeeping.
     */
    public final void removeAnimation(ItemHolder2 item) {
        RecyclerViewCallback lm = this.owner;
        if (lm != null) {
            boolean alreadyRemoved = true;
            item.setIsRecyclable(true);
            // The shadowed link is dropped only when no shadowing holder exists; the shadowing
            // link is cleared either way.
            if (item.shadowedHolder != null && item.shadowingHolder == null) {
                item.shadowedHolder = null;
            }
            item.shadowingHolder = null;
            // Holders with flag 16 set stop here, keeping the flag and link changes made above.
            if ((item.flags & 16) != 0) return;

            RecyclerView view = lm.recyclerView;
            view.O0l00O();
            FormatSpec format = view.IIO01;
            RecyclerViewCallback manager = (RecyclerViewCallback) format.callback;
            ViewGroup vg = manager.recyclerView;
            View itemView = item.itemView;
            int indexOfItem = vg.indexOfChild(itemView);
            // Index -1 means the view is no longer a child, so it is only unhidden and still
            // counts as removed; a child is removed only when its bucket bit is set, otherwise
            // alreadyRemoved becomes false.
            if (indexOfItem == -1) {
                format.unhideView(itemView);
            } else {
                XmpMetadata metaData = (XmpMetadata) format.bucket;
                if (metaData.isSet(indexOfItem)) {
                    metaData.clear(indexOfItem);
                    format.unhideView(itemView);
                    manager.removeChildAt(indexOfItem);
                } else {
                    alreadyRemoved = false;
                }
            }
            if (alreadyRemoved) {
                ItemHolder2 tempVH = RecyclerView.I1O0IO(itemView);
                HolderRecycler recycler = view.l0O;
                recycler.unscrapHolder(tempVH);
                recycler.recycleHolder(tempVH);
            }

            view.II10l(!alreadyRemoved);
            // A view that stays attached is removed only if its holder is temporarily detached.
            if (!alreadyRemoved) {
                if (item.isTmpDetached()) {
                    view.removeDetachedView(itemView, false);
                }
            }
        }


    }

    public abstract boolean isRunning();

    public abstract void runPendingAnimations();

    /**
     * Invalid holders, holders with flag 4 set and holders without a recycler view are left alone.
     */
    public static void clearAnimation(final ItemHolder2 item) {
        final int oldFlags = item.flags;
        if (item.isInvalid()) return;
        if ((oldFlags & 4) != 0) return;
        final RecyclerView view = item.ownerRecyclerView;
        if (view != null) view.O10Ol(item);
    }
}
