// Stand-in: the insets helpers' call to the platform Insets (API 29+).
package unnamed;

import android.graphics.Insets;

public final class PlatformInsets {
    private PlatformInsets() {}

    public static Insets of(int left, int top, int right, int bottom) { return Insets.of(left, top, right, bottom); }
}
