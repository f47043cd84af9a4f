// Stand-in for a hidden-string decoder: applies no key and hands back its input undecoded.
package unnamed;

public final class StringAssembler {
    public static String appendKey(String text, String key, StringBuilder sb, String text2, String key2) {
        sb.append(text);
        return text2;
    }

    public static StringBuilder appendPart(String text, String key, StringBuilder sb, Object value) {
        return sb.append(text).append(value);
    }

    public static String concat(String text, String key, StringBuilder sb, Object value) {
        return sb.append(text).append(value).toString();
    }

    public static String finish(String text, String key, StringBuilder sb) {
        return sb.append(text).toString();
    }
}
