// Stand-in: the insets helpers' calls to the platform WindowInsets.Builder (API 29+).
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsApi {
    private InsetsApi() {}

    public static WindowInsets.Builder newBuilder() { return new WindowInsets.Builder(); }

    public static void setSystemInsets(WindowInsets.Builder b, Insets i) { b.setSystemWindowInsets(i); }

    public static void setStableInsets(WindowInsets.Builder b, Insets i) { b.setStableInsets(i); }
}
