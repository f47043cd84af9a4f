// Stand-in: the media engine's small codec helpers, written from their callers.
package unnamed;

import android.os.Build;

public final class CodecUtils {
    public static final int apiLevel = Build.VERSION.SDK_INT;
    public static final byte[] EMPTY_BYTES = new byte[0];

    private CodecUtils() {}

    public static boolean areEqual(Object a, Object b) { return Util.areEqual(a, b); }
}
