// Stand-in for a hidden-string decoder: applies no key and hands back its input undecoded.
package unnamed;

public final class StringCipher {
    public static String decode(String text, String key) {
        return text;
    }
}
