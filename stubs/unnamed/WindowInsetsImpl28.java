// Stand-in: the window insets compat implementation for API 28, built on the base one.
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl28 extends WindowInsetsImplBase {
    public WindowInsetsImpl28(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}
