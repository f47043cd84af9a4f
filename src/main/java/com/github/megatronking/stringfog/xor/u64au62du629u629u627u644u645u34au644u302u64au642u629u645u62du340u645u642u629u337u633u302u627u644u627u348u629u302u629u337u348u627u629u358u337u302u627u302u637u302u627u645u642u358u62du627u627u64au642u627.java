// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package com.github.megatronking.stringfog.xor;

public final class u64au62du629u629u627u644u645u34au644u302u64au642u629u645u62du340u645u642u629u337u633u302u627u644u627u348u629u302u629u337u348u627u629u358u337u302u627u302u637u302u627u645u642u358u62du627u627u64au642u627 {
    public static int اي̂ا̂ل͈͈̂̂͊ا͈͈͊͘ط̷̷ق̷͈͈ام͘سما͊مس͘ق͊احقاقطق̷ييقامقم() {
        return 0;
    }
    public static int م̀ط̀اق̀ل͘م͊͊يح̀͘ح͈س͘ي̂̀ق̀ي͈͈͈ل̷͊مي͊͘مح͈لي̷ي͈ليح̷͊ة() {
        return 1;
    }
}
