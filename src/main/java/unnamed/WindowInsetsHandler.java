/*
 * Turns platform insets into WindowInsetsCompat and passes them to the callback, remembering the
 * last value seen.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsHandler implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsCallback callback;
    public WindowInsetsCompat lastInsets;

    public WindowInsetsHandler(View view, InsetsCallback insetsCallback) {
        this.view = view;
        this.callback = insetsCallback;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        WindowInsetsCompat compatInsets = ConcreteWindowInsetsCompat.fromWindowInsets(insets, view);
        // Below API 30 the insets are first applied to the stored view; if they equal the last
        // insets, the callback still runs but lastInsets is not replaced. From API 30 on,
        // lastInsets is always updated.
        if (Build.VERSION.SDK_INT < 30) {
            InsetsHelper.applyInsets(insets, this.view);
            if (compatInsets.equals(this.lastInsets)) {
                return this.callback.onApplyWindowInsets(view, compatInsets).toWindowInsets();
            }
        }
        this.lastInsets = compatInsets;
        return this.callback.onApplyWindowInsets(view, compatInsets).toWindowInsets();
    }
}
