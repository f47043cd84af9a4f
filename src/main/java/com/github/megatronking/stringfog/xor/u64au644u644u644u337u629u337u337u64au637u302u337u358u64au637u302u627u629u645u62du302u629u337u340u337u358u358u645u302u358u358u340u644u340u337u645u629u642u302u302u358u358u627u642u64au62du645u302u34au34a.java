// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package com.github.megatronking.stringfog.xor;

public final class u64au644u644u644u337u629u337u337u64au637u302u337u358u64au637u302u627u629u645u62du302u629u337u340u337u358u358u645u302u358u358u340u644u340u337u645u629u642u302u302u358u358u627u642u64au62du645u302u34au34a {
    public static int ةقمحاققةيط̀ق͈سا̷̂͊ح͊͘طةق̷͈̂͊͘حي̷ة̀قي͈حا̀̂اق̷̀̀ق̂ق̀() {
        return 1;
    }
    public static int ةي͈̀م͊قلةح͊ق̂͘ح͈ق͈ح͈لققسط̂͘يطا͘حة̷͘ا̷̷͊ملق̀͊͘ةا͊͘ا() {
        return 0;
    }
}
