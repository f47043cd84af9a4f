// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package com.github.megatronking.stringfog.xor;

public final class u64au645u340u358u358u644u642u642u358u644u302u340u340u62du629u62du358u644u637u642u627u64au627u302u644u627u302u633u62du642u34au642u34au348u637u358u340u337u302u358u644u637u302u645u302u642u642u302u627u340 {
    public static int ةل̂̀ح̷ق͊م̷͈̀ح͈حق̂͘مليم͊ةحميح͈ماا̷̂ط̷ح̀ال̀ق͊ططل͈̂̂م() {
        return 1;
    }
}
