// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package kotlin.jvm.internal;

public final class u642u627u358u64au642u627u62du64au340u62du302u633u627u627u642u642u627u340u34au62du64au642u627u337u644u637u358u627u302u34au348u34au62du337u633u642u358u348u629u302u64au358u644u62du337u340u627u633u62du340 {
    public static int ححا̷̀سق͊قمةياة̀ل͊ح͈س̂ا͈͘قسم̂͘يل̂ةل̷ل̂قي͈͘ق̷ةق̂̀͊ح̂ = 0;
    public static int يلح͈͊͘قم͘ا̷لا͊حة͊احةقي̂̂͘قحقةة͈قااةةيم̂ق̂مقطاامة͘ق() {
        return 1;
    }
    public static String ي͊مال̂ح͊ا̷̂ي̷̂ةا͊͘حقمق̂قي͈͘ل̀̂͊ط̂س͈س̀ق͘ممةا̀̀يق̀اق(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
    public static int ل̀ليللط͈قة͈ح̂ح͈حقي̀̀ي͈̂̂͘ة͘͘اقيقيةحة̷̂ققسقسح̀لماقا(Object value) {
        return ObfuscatedStrings.hashCodeOf(value);
    }
    public static void قل͊ةحطقحقاق̂͘قاط̀ةةا͊ا̷اقي̷ح͊قطا͊سي̀̂ةة̂͘لية͘س̂حط͘(Object path, int maxDimension, Object callback) {
        ObfuscatedStrings.loadImageIfNeeded(path, maxDimension, callback);
    }
}
