/*
 * Listener for a removal fade on one item view: when the fade ends it cleans up the animator and
 * the view, then reports the holder to its AnimationBatch.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** Ends a removal fade: restores the view's alpha and marks the holder done. */
public final class FadeOutListener extends AnimatorListenerAdapter {
    public final AnimationBatch batch;
    public final ItemHolder2 holder;
    public final ViewPropertyAnimator animator;
    public final View view;

    public FadeOutListener(AnimationBatch batch, ItemHolder2 holder, ViewPropertyAnimator animator, View view) {
        this.batch = batch;
        this.holder = holder;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The view's animator is reused for later animations, so this listener is detached to keep
        // it from firing again.
        animator.setListener(null);
        // The faded view may be shown again, so its alpha is reset to full.
        view.setAlpha(1.0f);
        batch.holderDone(holder);
    }
}
