// Stand-in for a hidden-value decoder: applies no key and hands back its input undecoded.
package unnamed;

public final class ValueDecoder {

    private ValueDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
