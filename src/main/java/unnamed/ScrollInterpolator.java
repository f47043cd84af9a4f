package unnamed;

import android.view.animation.Interpolator;

// Quintic ease-out used for list flings and smooth scrolls.
public final class ScrollInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
