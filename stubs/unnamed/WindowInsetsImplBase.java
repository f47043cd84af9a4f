// Stand-in: small working replacement for the window insets compat implementation below API 28 (it holds the platform insets).
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImplBase extends WindowInsetsCompatImpl {
    public final WindowInsets platformInsets;

    public WindowInsetsImplBase(WindowInsetsCompat host, WindowInsets insets) {
        super(host);
        this.platformInsets = insets;
    }

    @Override
    public boolean isRound() {
        return platformInsets.isRound();
    }
}
