// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.exoplayer;

public final class u64au642u627u645u627u348u627u348u337u627u64au337u645u629u358u637u337u34au62du358u627u645u348u633u348u302u62du337u340u642u337u302u337u627u358u348u642u645u645u348u62du645u629u629u340u642u302u627u644u62d {
    public static int ا͊ا̀͊͘ية͈̀̀محة͘ةح͈م̷قاة̷س̂̂ةحلق̀ما͘مقحا͘ة͊̂ةحا̷حيس() {
        return -1;
    }
    public static int س͈لة̷قحاقمق̷̀͘ق̀ح̷ح̀̂ح͈̀̂اا͘ةي̂̂ةلاحا̷ةما͘ق̷قمحح̷̂() {
        return 0;
    }
    public static String ق̂ح͈͘قح͊̂ما͘اقياح̀͘لةيق͊͊ق̂حسطحس̷̷͈̀حا̷͘لحححة̷ا̀ق͊(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
