/*
 * Insets implementation for insets that were already consumed, so applying them to a view does
 * nothing. The static block converts WindowInsets.CONSUMED once at class load and discards the
 * result.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class ConsumedWindowInsets extends WindowInsetsImpl29 {
    public static final int consumedFlags = 0;

    static {
        ConcreteWindowInsetsCompat.fromWindowInsets(WindowInsets.CONSUMED, null);
    }

    public ConsumedWindowInsets(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override // unnamed.WindowInsetsCompatImpl
    public final void onApplyToView(View view) {
    }
}
