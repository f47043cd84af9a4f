// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package com.github.megatronking.stringfog;

public final class u64au348u62du337u627u340u642u358u642u337u64au302u302u629u62du302u645u627u642u642u644u627u358u629u348u358u627u302u34au627u62du64au302u645u644u627u629u340u340u64au302u358u62du340u642u302u642u302u642u627 {
    public static int قاقيح͘اقةحطقةي̷̀ةس̷͈ا̂اح͘يمةل̷̂͘ح͘قمةقمي͈س͈̂ط̀ق͈لة() {
        return 1;
    }
}
