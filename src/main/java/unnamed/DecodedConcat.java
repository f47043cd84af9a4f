// Stand-in for a hidden-string decoder: applies no key and hands back its input undecoded.
package unnamed;

public final class DecodedConcat {
    public static String appendDecoded(String text, String key, StringBuilder sb) {
        return sb.append(text).toString();
    }

    public static String joinDecoded(String text, String key, StringBuilder sb, Object value) {
        return sb.append(text).append(value).toString();
    }
}
