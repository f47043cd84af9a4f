/*
 * Static pass-through helpers that call the View methods of the same name directly for layout
 * direction, relative padding, view ids, layer paint, accessibility labels and the display. There
 * are no version checks or fallbacks, so each helper returns exactly what the View call returns.
 */
package unnamed;

import android.graphics.Paint;
import android.view.Display;
import android.view.View;

public abstract class ViewCompatHelper {

    public static int getLayoutDirection(final View view) {
        return view.getLayoutDirection();
    }

    public static void setPaddingRelative(final View view, final int n, final int n2, final int n3, final int n4) {
        view.setPaddingRelative(n, n2, n3, n4);
    }

    public static int getPaddingStart(final View view) {
        return view.getPaddingStart();
    }

    /**
     * View.generateViewId gives an id that will not clash with other ids it generates, usable with
     * setId.
     */
    public static int generateViewId() {
        return View.generateViewId();
    }

    public static void setLayoutDirection(final View view, final int layoutDirection) {
        view.setLayoutDirection(layoutDirection);
    }

    public static void setLayerPaint(final View view, final Paint layerPaint) {
        view.setLayerPaint(layerPaint);
    }

    public static int getPaddingEnd(final View view) {
        return view.getPaddingEnd();
    }

    public static int getLabelFor(final View view) {
        return view.getLabelFor();
    }

    public static boolean isPaddingRelative(final View view) {
        return view.isPaddingRelative();
    }

    public static Display getDisplay(final View view) {
        return view.getDisplay();
    }

    public static void setLabelFor(final View view, final int labelFor) {
        view.setLabelFor(labelFor);
    }
}
