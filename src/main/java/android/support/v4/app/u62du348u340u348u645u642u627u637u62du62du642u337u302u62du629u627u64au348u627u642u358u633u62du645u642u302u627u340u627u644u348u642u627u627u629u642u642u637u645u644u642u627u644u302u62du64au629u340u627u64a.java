// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package android.support.v4.app;

public final class u62du348u340u348u645u642u627u637u62du62du642u337u302u62du629u627u64au348u627u642u358u633u62du645u642u302u627u340u627u644u348u642u627u627u629u642u642u637u645u644u642u627u644u302u62du64au629u340u627u64a {
    public static int ح͊مق̂مم͊سطط͈͊يةةطةقاةةل̀اسية̷يط̀ق̀ةي̂اا̷ا͘ة͈ييةةطق = 0;
    public static int مةط͊̀م̷سيم͊ح̂حطةم͈قمحااالامق͈احماق̀̂ا̷̷͊حماقا̂̂̀̂ق() {
        return -1;
    }
    public static int قماةياةل̀ط͊ةة̂ي̀امية̷ا̂قاقي͈͘ح̀يقا͊͘الح̂م̷قط̀ةلةحا() {
        return 0;
    }
    public static String ح͈͊͘سا̀مل͈͈قحا̂͘قحيحق̂ط̷م͘حقم͊لا̷̷ةل̂̀ةةا̀لطققةقسا(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
