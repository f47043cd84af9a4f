// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package com.chaquo.python.android;

public final class u629u64au34au644u64au337u645u302u637u627u302u645u627u645u645u358u627u642u340u340u642u64au340u637u358u337u358u642u644u348u34au637u627u34au644u629u642u627u302u340u62du337u629u358u34au62du62du642u340u629 {
    public static int لح̀ا͊ق̂م͘ق̷͈ق͘͘ة̂سسا͊م̂قا͈ماي̀لسا̷̂ااةلقةةايط̀ةطح͘() {
        return -1;
    }
    public static String يحةيلسياا̂يةا̷ح̷̷̀حا̷̀͘اةممسحلقا͘م̂ق͘ا̀امة̀̂ل̀ا͈ل̂(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
