// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.ui;

public final class u64au627u642u62du645u627u644u340u627u302u64au340u642u302u358u302u337u340u337u642u64au627u358u302u629u645u302u348u627u642u64au633u642u645u645u358u629u64au337u644u340u340u633u645u642u642u645u348u629u34a {
    public static int لل͊͊اةل͊̂اسقة̂طاقس͘يحقالقا̀س͈ق̂̂طةح̂قة̷م̷يا̂س̂قيق͘() {
        return -1;
    }
    public static String ممي̷̀سقال̂ل̷̷͊͘ق͘حاقاةلاةق̷ا̀ا̷حمةققامةح͊ل͈ح̷م͈̂͘ي(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
