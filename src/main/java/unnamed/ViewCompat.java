/*
 * Static forwarders that call the View or ViewTreeObserver method of the same meaning and return
 * its result. Each is one line and adds no checks, so null views throw just as a direct call
 * would.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityNodeProvider;

public abstract class ViewCompat {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static int getMinimumHeight(View view) {
        return view.getMinimumHeight();
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    public static ViewParent getParentForAccessibility(View view) {
        return view.getParentForAccessibility();
    }

    public static AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        return view.getAccessibilityNodeProvider();
    }

    public static boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        return view.performAccessibilityAction(i, bundle);
    }

    public static void requestFitSystemWindows(View view) {
        view.requestFitSystemWindows();
    }

    /**
     * The four ints are left, top, right and bottom of the area to invalidate on the next
     * animation frame.
     */
    public static void postInvalidateOnAnimationRegion(View view, int i, int i2, int i3, int i4) {
        view.postInvalidateOnAnimation(i, i2, i3, i4);
    }

    public static boolean hasTransientState(View view) {
        return view.hasTransientState();
    }

    public static int getMinimumWidth(View view) {
        return view.getMinimumWidth();
    }

    public static int getImportantForAccessibility(View view) {
        return view.getImportantForAccessibility();
    }

    public static void postOnAnimation(View view, Runnable runnable) {
        // The runnable runs on the view's thread at the next animation frame.
        view.postOnAnimation(runnable);
    }

    public static void removeOnGlobalLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public static void postOnAnimationDelayed(View view, Runnable runnable, long j) {
        // j is the delay in milliseconds before the runnable runs at an animation frame.
        view.postOnAnimationDelayed(runnable, j);
    }

    public static int getWindowSystemUiVisibility(View view) {
        return view.getWindowSystemUiVisibility();
    }

    public static void setHasTransientState(View view, boolean z) {
        // Calls to set true and false should be paired; the view counts them.
        view.setHasTransientState(z);
    }

    public static void setImportantForAccessibility(View view, int i) {
        // i is one of the View.IMPORTANT_FOR_ACCESSIBILITY_* modes.
        view.setImportantForAccessibility(i);
    }

    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }

    public static boolean hasOverlappingRendering(View view) {
        return view.hasOverlappingRendering();
    }
}
