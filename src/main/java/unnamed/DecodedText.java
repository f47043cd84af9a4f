// Stand-in for a hidden-string decoder: applies no key and hands back its input undecoded.
package unnamed;

public final class DecodedText {
    public static StringBuilder builder(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder append(String text, String key, StringBuilder sb, Object value) {
        return sb.append(text).append(value);
    }

    public static String build(String text, String key, StringBuilder sb) {
        return sb.append(text).toString();
    }

    public static String buildWith(String text, String key, StringBuilder sb, Object value) {
        return sb.append(text).append(value).toString();
    }
}
