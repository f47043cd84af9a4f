/*
 * Gesture handling for a TouchImageView: double tap switches between the fitted scale and a zoomed
 * one, and a clear horizontal fling on an unzoomed image goes to its swipe listener.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lantario.sunodl.ui.TouchImageView;

/** Double tap zooms a TouchImageView in or back to fit; a horizontal fling while unzoomed is a swipe. */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TouchImageView imageView;

    public GestureListener(TouchImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        TouchImageView v = imageView;
        // The 0.01 margin treats a scale only just above the minimum as unzoomed.
        if (v.getScale() > v.minScale + 0.01f) {
            v.initializeScale();
        } else {
            // With minScale 1, maxScale 4 and current scale 1, the factor is 2.5; with maxScale 2
            // it is capped at 2.
            float f = Math.min(v.minScale * 2.5f, v.maxScale) / v.getScale();
            v.matrix.postScale(f, f, e.getX(), e.getY());
            // The image is recentred before the matrix is applied, so the zoom does not leave it
            // off its bounds.
            v.centerImage();
            v.setImageMatrix(v.matrix);
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
        TouchImageView v = imageView;
        // A zoomed image keeps its flings, and no swipe is reported when there is no start event
        // or no listener.
        if (e1 == null || v.onSwipeListener == null || v.getScale() > v.minScale + 0.01f) return false;
        float dx = e2.getX() - e1.getX();
        // The fling needs at least 120 pixels of horizontal travel, more than its vertical travel;
        // a leftward one passes true.
        if (Math.abs(dx) < 120 || Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) return false;
        v.onSwipeListener.onSwipe(dx < 0);
        return true;
    }
}
