/*
 * Pinch-zoom handler for a TouchImageView that limits each scale step so the image stays between
 * minScale and maxScale. It then scales the view's matrix around the pinch focus, re-centres the
 * image and applies the matrix.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.lantario.sunodl.ui.TouchImageView;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final TouchImageView imageView;

    public ZoomScaleListener(TouchImageView imageView) { this.imageView = imageView; }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        float current = imageView.getScale();
        float proposed = current * factor;
        float bound;
        // bound holds minScale first and maxScale in the else branch. For example, with current
        // 2.0, factor 1.5 and maxScale 2.5, the proposed 3.0 is too large, so factor becomes 2.5 /
        // 2.0 = 1.25 and the new scale is exactly 2.5.
        if (proposed < (bound = imageView.minScale)) factor = bound / current;
        else if (proposed > (bound = imageView.maxScale)) factor = bound / current;
        imageView.matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        // Re-centring runs after the scale and before setImageMatrix, so the view shows the
        // adjusted matrix.
        imageView.centerImage();
        imageView.setImageMatrix(imageView.matrix);
        // Returning true marks the event as handled, so the detector measures the next factor from
        // this point instead of adding up the movement.
        return true;
    }
}
