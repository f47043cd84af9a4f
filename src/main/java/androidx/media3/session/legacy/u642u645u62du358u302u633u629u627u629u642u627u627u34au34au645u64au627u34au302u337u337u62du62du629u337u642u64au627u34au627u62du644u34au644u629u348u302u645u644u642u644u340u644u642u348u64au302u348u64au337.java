// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.session.legacy;

public final class u642u645u62du358u302u633u629u627u629u642u627u627u34au34au645u64au627u34au302u337u337u62du62du629u337u642u64au627u34au627u62du644u34au644u629u348u302u645u644u642u644u340u644u642u348u64au302u348u64au337 {
    public static int ا͊ةة͊ل͈͊͘ا͘مس̷̀سقل͈̀͊ةم̷͊طسا͊م̀ة͊̂͊قي̷͈حةة̂حل̂اةيي() {
        return 0;
    }
    public static String ا̷͘حقا͈مال̀حاق͈الق̷͈͘سليةح̀ق͈يلمح̀ق̷͘حقة͘ام̀يح̷̷͊͊(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
