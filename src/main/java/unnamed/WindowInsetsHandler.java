package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsHandler implements View.OnApplyWindowInsetsListener {
    public final View view;
    public WindowInsetsCompat lastInsets;

    public WindowInsetsHandler(View view, InsetsCallback insetsCallback) {
        this.view = view;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        WindowInsetsCompat compatInsets = ConcreteWindowInsetsCompat.fromWindowInsets(insets, view);
        if (Build.VERSION.SDK_INT < 30) {
            InsetsHelper.applyInsets(insets, this.view);
            if (compatInsets.equals(this.lastInsets)) {
                throw null;
            }
        }
        this.lastInsets = compatInsets;
        // Every path ends in a NullPointerException.
        throw null;
    }
}
