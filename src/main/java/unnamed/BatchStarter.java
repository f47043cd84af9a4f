/*
 * Runnable that plays one list of records from an AnimationBatch, chosen by kind. Each holder's
 * view slides back to zero translation and fades to its target alpha. When a view's animation
 * ends, its alpha is reset and the batch is told that the holder is done.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/** Starts one batch of an AnimationBatch: 0 changes, 1 moves, 2 adds. */
public final class BatchStarter implements Runnable {
    public final AnimationBatch batch;
    public final ArrayList list;
    public final int kind;

    public BatchStarter(AnimationBatch batch, ArrayList list, int kind) {
        this.batch = batch;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final void run() {
        for (Object o : list) {
            if (kind == 0) {
                ChangeRecord r = (ChangeRecord) o;
                // In a change, the old holder fades to 0 and the new one to 1, both over
                // changeDuration.
                if (r.oldHolder != null) animate(r.oldHolder, 0f, batch.changeDuration);
                if (r.newHolder != null) animate(r.newHolder, 1f, batch.changeDuration);
            } else if (kind == 1) {
                animate(((MoveRecord) o).holder, 1f, batch.moveDuration);
            } else {
                animate((ItemHolder2) o, 1f, batch.addDuration);
            }
        }
        // The list is emptied after every animation is started, then dropped from its batch list
        // so that isRunning no longer counts it.
        list.clear();
        (kind == 0 ? batch.changeBatches : kind == 1 ? batch.moveBatches : batch.addBatches).remove(list);
    }

    private void animate(ItemHolder2 holder, float alpha, long duration) {
        View view = holder.itemView;
        // The holder is registered before its animation starts, so isRunning is already true while
        // the animation runs.
        batch.activeHolders.add(holder);
        view.animate().translationX(0f).translationY(0f).alpha(alpha).setDuration(duration)
                .withEndAction(() -> {
                    // A change fades the old view to 0, so alpha goes back to 1 to keep the view
                    // visible when it is reused.
                    view.setAlpha(1f);
                    batch.holderDone(holder);
                }).start();
    }
}
