// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package com.chaquo.python.android;

public final class u62du637u348u642u34au645u645u64au627u645u644u348u627u644u340u629u348u337u627u358u637u64au337u340u64au642u644u64au348u358u34au644u642u348u642u62du348u64au629u62du627u62du637u644u644u629u645u337u302u642 {
    public static int ة̷͈͈͊̂͘ة̀͘م͈ق͊اةماط̷͊حا͘م͘م͊̂͘͘ة̷حةسمسمة̷͈̀قح̂ق͈ام() {
        return 1;
    }
}
