// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package com.lantario.sunodl.ui;

public final class u642u627u627u340u358u627u637u645u34au337u348u34au627u337u348u34au629u64au627u642u645u302u627u645u644u644u627u64au637u644u642u627u348u644u358u645u642u340u645u627u627u337u337u642u645u64au337u337u337u627 {
    public static String ق̷ل̷̷͘ح̷ححاقيلمقية͘ل̂محمطط͈مة͊للالقحق͈اح̂قة͈ي͊ايةط(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
