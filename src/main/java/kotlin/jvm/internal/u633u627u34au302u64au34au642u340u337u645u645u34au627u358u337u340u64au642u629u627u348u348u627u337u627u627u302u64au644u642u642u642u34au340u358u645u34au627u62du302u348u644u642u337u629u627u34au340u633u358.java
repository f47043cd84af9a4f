// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package kotlin.jvm.internal;

public final class u633u627u34au302u64au34au642u340u337u645u645u34au627u358u337u340u64au642u629u627u348u348u627u337u627u627u302u64au644u642u642u642u34au340u358u645u34au627u62du302u348u644u642u337u629u627u34au340u633u358 {
    public static int ح̀̀͘ة͘م͈͊قةةم̷̂͘قاحقةالا͘حيق͈͈͊ق͊͘ل̷ا̷͊قس͊امةمميةق() {
        return 1;
    }
    public static String اق̷حقحمةطا̷͊ل̀ي͊م͈اسا̷قل̷مق͘ا͈حق̀͘͘͘لقحا̂̂ة̷̀͊͘يال(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
