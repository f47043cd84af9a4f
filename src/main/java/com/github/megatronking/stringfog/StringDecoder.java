// Stand-in for a hidden-string decoder: applies no key and hands back its input undecoded.
package com.github.megatronking.stringfog;

public final class StringDecoder {

    private StringDecoder() {
    }

    /** The slice's chars as they stand; null when there is no table. */
    public static String decode(short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
