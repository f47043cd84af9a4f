// Stand-in: the window insets compat implementation for API 29, adding system gesture insets.
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public class WindowInsetsImpl29 extends WindowInsetsImpl28 {
    public WindowInsetsImpl29(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }

    @Override
    public Spacing getSystemGestureType() {
        Insets i = platformInsets.getSystemGestureInsets();
        return Spacing.of(i.left, i.top, i.right, i.bottom);
    }
}
