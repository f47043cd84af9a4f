// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package com.chaquo.python.internal;

public final class u627u337u633u337u64au34au34au633u62du633u642u627u302u62du337u302u627u62du642u358u358u642u642u62du340u302u627u34au34au34au62du629u340u642u627u34au358u358u627u348u627u627u337u348u645u348u627u62du642u642 {
    public static int ققطةيحياةلايق̷̷͈احم̂قم̂قاقطمقالييةل͘ةقيق̀ة̀لحةيقا̀() {
        return -1;
    }
    public static String لياط̷̀ةس͘قملقحا̂̂͘قق͈حقيح̂يقمق͊͊طقم͈حق̂ا͊̂م̀͘لما͘ط(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
