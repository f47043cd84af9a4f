/*
 * Touch handler for a zoomable image view. Every event goes to the view's scale and gesture
 * detectors first. Down events (action 0) then record the touch point, and move events (action 2)
 * pan the image matrix by the finger's delta. lastY holds the x coordinate and lastX the y
 * coordinate, and both branches read and write them that way.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.lantario.sunodl.ui.TouchImageView;

public final class ImageTouchListener implements View.OnTouchListener {

    public final TouchImageView imageView;

    public ImageTouchListener(TouchImageView touchImageView) {
        this.imageView = touchImageView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TouchImageView touchImageView = this.imageView;
        touchImageView.scaleDetector.onTouchEvent(motionEvent);
        touchImageView.gestureDetector.onTouchEvent(motionEvent);
        int actionMasked = motionEvent.getActionMasked();
        // Any action other than down or move only feeds the detectors above.
        if (actionMasked != 0) {
            if (actionMasked == 2) {
                // Pans only while zoomed in beyond the minimum scale.
                if (!touchImageView.scaleDetector.isInProgress() && touchImageView.getScale() > touchImageView.minScale + 0.01f) {
                    // Delta from the previous point; for example, x moving from 100 to 130
                    // translates the image 30 pixels right.
                    float x = motionEvent.getX() - touchImageView.lastY;
                    float y = motionEvent.getY() - touchImageView.lastX;
                    Matrix matrix = touchImageView.matrix;
                    matrix.postTranslate(x, y);
                    touchImageView.centerImage();
                    touchImageView.setImageMatrix(matrix);
                    // Stops a scrolling parent from taking over the gesture while the image is
                    // being panned.
                    touchImageView.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Updated even when no pan happened, so the next move's delta is not measured from
                // a stale point.
                touchImageView.lastY = motionEvent.getX();
                touchImageView.lastX = motionEvent.getY();
            }
            return true;
        }
        touchImageView.lastY = motionEvent.getX();
        touchImageView.lastX = motionEvent.getY();
        // The parent may intercept only when the image sits at its minimum scale, within the 0.01
        // tolerance.
        touchImageView.getParent().requestDisallowInterceptTouchEvent(touchImageView.getScale() > touchImageView.minScale + 0.01f);
        return true;
    }
}
