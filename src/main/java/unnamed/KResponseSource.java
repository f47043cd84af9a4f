// Stand-in for a hidden-string decoder: applies no key and hands back its input undecoded.
package unnamed;

public final class KResponseSource {
    public static String appendList(String text, String key) {
        return text;
    }
}
