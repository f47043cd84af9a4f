// Stand-in: the list animator's delayed post on the next animation frame.
package unnamed;

import android.view.View;

public final class AnimationScheduler {
    private AnimationScheduler() {}

    public static void postDelayed(View view, Runnable action, long delayMs) { view.postOnAnimationDelayed(action, delayMs); }
}
