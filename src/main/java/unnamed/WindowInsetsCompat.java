package unnamed;

// Window insets as the app sees them (ConcreteWindowInsetsCompat is the concrete one); impl holds the per-SDK view of them.
public abstract class WindowInsetsCompat {
    public WindowInsetsCompatImpl impl;
}
