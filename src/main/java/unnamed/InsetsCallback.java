package unnamed;

import android.view.View;

// Listener handed to WindowInsetsHandler with its view; the handler passes it the view's insets and returns the insets it gives back.
public interface InsetsCallback {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
