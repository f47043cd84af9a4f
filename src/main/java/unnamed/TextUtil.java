// Stand-in for a hidden-string decoder: applies no key and hands back its input undecoded.
package unnamed;


public final class TextUtil {
    public static String format(String format, Object... args) {
        return String.format(format, args);
    }

    public static void logWarning(String tag, String message) {
        MediaUtils.logWarnMessage(tag, message);
    }
}
