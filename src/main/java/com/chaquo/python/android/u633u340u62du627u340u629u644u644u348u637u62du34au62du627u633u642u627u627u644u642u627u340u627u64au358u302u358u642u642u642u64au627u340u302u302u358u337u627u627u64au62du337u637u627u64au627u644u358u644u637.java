// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package com.chaquo.python.android;

public final class u633u340u62du627u340u629u644u644u348u637u62du34au62du627u633u642u627u627u644u642u627u340u627u64au358u302u358u642u642u642u64au627u340u302u302u358u337u627u627u64au62du337u637u627u64au627u644u358u644u637 {
    public static int لم̀م͈ي̂ايي̂ي̀͘ة͈س̀ةييم͈ح͈اطيامااسلل͊يلطط͘ق̂حيمم̷͊م() {
        return -1;
    }
}
