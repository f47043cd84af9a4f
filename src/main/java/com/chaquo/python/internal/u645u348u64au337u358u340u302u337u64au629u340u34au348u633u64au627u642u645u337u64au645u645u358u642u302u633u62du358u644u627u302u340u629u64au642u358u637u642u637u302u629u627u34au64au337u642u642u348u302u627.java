// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package com.chaquo.python.internal;

public final class u645u348u64au337u358u340u302u337u64au629u340u34au348u633u64au627u642u645u337u64au645u645u358u642u302u633u62du358u644u627u302u340u629u64au642u358u637u642u637u302u629u627u34au64au337u642u642u348u302u627 {
    public static int ا̷̀ة͈مةةقةةاحة̂م̀ق͘لاح͊اياقي͈ق̷͈͊͊لقق̂قلقا͈ةطق̀ة͈ا() {
        return 1;
    }
    public static String ام̷ل̂للق̷ا̷͘ا̷م͈س̂͘س̷ا͘قا̷مةقا̂̀ح̀ةاسقح̂̀ي͈͊يح͈̀̂ط(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
