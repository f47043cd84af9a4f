/*
 * Reports whether a view currently holds accessibility focus, by asking the view.
 */
package unnamed;

import android.view.View;

public abstract class AccessibilityUtil {
    public static boolean isViewAccessibilityFocused(View view) {
        return view.isAccessibilityFocused();
    }
}
