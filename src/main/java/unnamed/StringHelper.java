// Stand-in for a hidden-string decoder: applies no key and hands back its input undecoded.
package unnamed;

/**
 * Every helper here builds its result only from the text and value it is given, so none keeps
 * state between calls and a shared builder only grows by what each call appends.
 */
public final class StringHelper {
    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }

    /**
     * Appends text before value and returns the same builder, so calls can chain; on an empty
     * builder ("a=", k, sb, 5) leaves "a=5".
     */
    public static StringBuilder appendPrefixed(String text, String key, StringBuilder sb, Object value) {
        return sb.append(text).append(value);
    }

    /**
     * Reverse order of appendPrefixed, with the value first and then the text: (sb, 5, "px", k) on
     * an empty builder gives "5px".
     */
    public static StringBuilder appendSuffixed(StringBuilder sb, Object value, String text, String key) {
        return sb.append(value).append(text);
    }

    public static String prefixed(String text, String key, StringBuilder sb, Object value) {
        return sb.append(text).append(value).toString();
    }

    public static String suffixed(String text, String key, StringBuilder sb) {
        return sb.append(text).toString();
    }
}
