// Stand-in: the insets compat layer's root-insets lookup for a view, written from its caller.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class ViewInsetsHelper {
    private ViewInsetsHelper() {}

    /** The insets of the view's window, wrapped; null when the view has none. */
    public static ConcreteWindowInsetsCompat fromView(View view) {
        WindowInsets root = view.getRootWindowInsets();
        if (root == null) return null;
        ConcreteWindowInsetsCompat insets = ConcreteWindowInsetsCompat.fromWindowInsets(root, null);
        insets.impl.setInsets(insets);
        insets.impl.onApplyToView(view.getRootView());
        return insets;
    }
}
