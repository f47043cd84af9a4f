package unnamed;

import android.animation.ValueAnimator;

/** A fade animation and its phase (1 running in, 2 shown, 3 fading out). */
public final class AnimState {
    public int phase;
    public final ValueAnimator animator;

    public AnimState(ValueAnimator animator) {
        this.animator = animator;
    }
}
