/*
 * RecyclerView item animator that tracks pending records, started batches and holders whose view
 * animation is running. The four animate overrides finish each holder at once and return false.
 * Batches are run by BatchStarter, which adds each animated holder to activeHolders and calls
 * holderDone when that view's animation ends. isRunning stays true while any list is non-empty,
 * and endAnimations empties them all.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Item animator holding pending and running batches of removals, changes, moves and adds. */
public class AnimationBatch extends RecyclerView.ItemAnimator {
    /**
     * Every one of these lists is checked by isRunning, so one entry left in any of them keeps the
     * animator reported as running.
     */
    public final ArrayList<ItemHolder2> pendingRemovals = new ArrayList<>();
    public final ArrayList<ItemHolder2> pendingAdds = new ArrayList<>();
    public final ArrayList<MoveRecord> pendingMoves = new ArrayList<>();
    public final ArrayList<ChangeRecord> pendingChanges = new ArrayList<>();
    /**
     * Each batch is a list of records; BatchStarter removes its list from the matching batch list
     * once that list has been started.
     */
    public final ArrayList<ArrayList> changeBatches = new ArrayList<>();
    public final ArrayList<ArrayList> moveBatches = new ArrayList<>();
    public final ArrayList<ArrayList> addBatches = new ArrayList<>();
    public final ArrayList<ItemHolder2> activeHolders = new ArrayList<>();
    /**
     * These are milliseconds, read by BatchStarter for each batch kind: 120 for adds and removes,
     * 250 for moves and changes.
     */
    public long addDuration = 120;
    public long removeDuration = 120;
    public long moveDuration = 250;
    public long changeDuration = 250;

    // Platform holders are not queued here: each one finishes at once, with no animation.
    @Override
    public boolean animateDisappearance(RecyclerView.ViewHolder holder, ItemHolderInfo pre, ItemHolderInfo post) {
        dispatchAnimationFinished(holder);
        // Returning false tells RecyclerView that no runPendingAnimations pass is needed for this
        // holder.
        return false;
    }

    @Override
    public boolean animateAppearance(RecyclerView.ViewHolder holder, ItemHolderInfo pre, ItemHolderInfo post) {
        dispatchAnimationFinished(holder);
        return false;
    }

    @Override
    public boolean animatePersistence(RecyclerView.ViewHolder holder, ItemHolderInfo pre, ItemHolderInfo post) {
        dispatchAnimationFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, ItemHolderInfo pre, ItemHolderInfo post) {
        dispatchAnimationFinished(oldHolder);
        // The guard stops a holder that is reused for its own change from being reported finished
        // twice.
        if (newHolder != oldHolder) dispatchAnimationFinished(newHolder);
        return false;
    }

    @Override
    public void runPendingAnimations() {
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
    }

    @Override
    public void endAnimations() {
        pendingRemovals.clear();
        pendingAdds.clear();
        pendingMoves.clear();
        pendingChanges.clear();
        changeBatches.clear();
        moveBatches.clear();
        addBatches.clear();
        activeHolders.clear();
        // All lists are now empty, so this finished report matches what isRunning returns
        // afterwards.
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return !pendingRemovals.isEmpty() || !pendingAdds.isEmpty() || !pendingMoves.isEmpty() || !pendingChanges.isEmpty()
                || !changeBatches.isEmpty() || !moveBatches.isEmpty() || !addBatches.isEmpty() || !activeHolders.isEmpty();
    }

    /** Called when one holder's animation ends. */
    public final void holderDone(ItemHolder2 holder) {
        // This removes one occurrence only; BatchStarter adds the holder once per animate call, so
        // each call needs its own holderDone. For example, a move batch of three holders gives one
        // finished report, after the third ends.
        activeHolders.remove(holder);
        if (!isRunning()) dispatchAnimationsFinished();
    }
}
