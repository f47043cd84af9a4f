// Stand-in: the insets compat layer's hand-off of insets to an insets-animation callback before API 30.
// The app registers no such callback, so there is nothing to hand the insets to.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsHelper {
    private InsetsHelper() {}

    public static void applyInsets(WindowInsets insets, View view) {}
}
