// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media;

public final class u633u64au642u645u627u645u340u627u358u34au302u644u34au627u302u627u644u642u627u34au337u629u337u644u337u348u302u633u302u642u645u627u62du633u644u644u629u645u64au644u627u645u337u627u337u627u348u627u337u337 {
    public static int حقق͈ا̀̀͘اياطل͈͊ااة̷͊قلياق̷̷͈͈͈͊͘ة͈ي͊̂͊̂اا̷اا͈اط̷ق̂() {
        return 1;
    }
    public static String امط̷͊͊̀͘͘ة̷ي̷͈͈̀̀ح̷ةةااةلط̀̀سحيا̀ةقح̂سقاةق͈سح̀ملاا(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
