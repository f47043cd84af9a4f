// Stand-in for a hidden-string decoder: applies no key and hands back its input undecoded.
package unnamed;

public final class EncodingHelper {
    private EncodingHelper() {}

    // Appends the first slice to the builder and hands back the second, both as they are.
    public static String appendAndGetCharset(String text, String key, StringBuilder sb, String text2, String key2) {
        sb.append(text);
        return text2;
    }
}
