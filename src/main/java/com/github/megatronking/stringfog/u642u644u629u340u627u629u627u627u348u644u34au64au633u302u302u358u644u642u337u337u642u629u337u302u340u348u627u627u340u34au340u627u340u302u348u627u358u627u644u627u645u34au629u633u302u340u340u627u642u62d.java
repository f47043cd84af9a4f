// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package com.github.megatronking.stringfog;

public final class u642u644u629u340u627u629u627u627u348u644u34au64au633u302u302u358u644u642u337u337u642u629u337u302u340u348u627u627u340u34au340u627u340u302u348u627u358u627u644u627u645u34au629u633u302u340u340u627u642u62d {
    public static int حاط̷̂̀̀͘͘قاطسط͈ا̷͈͈̂̂͘ل͈م͊قة̀الاسقححلق̷͊حاقق̂ةسقطا() {
        return 1;
    }
}
