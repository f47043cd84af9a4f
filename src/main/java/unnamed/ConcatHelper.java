// Stand-in for a hidden-string decoder: applies no key and hands back its input undecoded.
package unnamed;

public final class ConcatHelper {
    public static String appendAndDecode(String text, String key, StringBuilder sb, String text2, String key2) {
        sb.append(text);
        return text2;
    }

    public static String decodeAndConcat(String text, String key, StringBuilder sb, Object value) {
        return sb.append(text).append(value).toString();
    }
}
