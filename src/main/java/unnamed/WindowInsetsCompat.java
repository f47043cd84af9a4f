package unnamed;

// Window insets as the app sees them (e30 is the concrete one); impl holds the per-SDK view of them.
public abstract class WindowInsetsCompat {
    public WindowInsetsCompatImpl impl;
}
