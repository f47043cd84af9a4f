// Stand-in for a hidden-string decoder: applies no key and hands back its input undecoded.
package unnamed;

import android.util.Log;

public final class TextUtil {
    public static String format(String format, Object... args) {
        return String.format(format, args);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
