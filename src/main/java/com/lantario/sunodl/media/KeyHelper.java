// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package com.lantario.sunodl.media;

public final class KeyHelper {
    public static int stateCode() {
        return 1;
    }
}
