package unnamed;

import android.view.WindowInsets;

// Window insets as the app sees them (ConcreteWindowInsetsCompat is the concrete one); impl holds the per-SDK view of them.
public abstract class WindowInsetsCompat {
    public WindowInsetsCompatImpl impl;

    // The platform insets these stand for; null when impl holds none.
    public WindowInsets toWindowInsets() {
        return impl instanceof WindowInsetsImplBase ? ((WindowInsetsImplBase) impl).platformInsets : null;
    }
}
