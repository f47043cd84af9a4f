// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package android.media;

public final class u637u34au302u645u645u34au337u358u633u642u337u637u629u642u62du629u627u62du340u358u633u642u64au337u358u358u627u644u627u637u637u64au337u348u629u627u627u62du340u62du358u34au358u337u62du348u644u642u645u64a {
    public static int حم̷̀̀طسمل͊يم̂͘حامق̷͈͊̀̂ق̂ساا͈طا͘ق͘طق͊ام̷͘قط̂͘لسل̀م() {
        return -1;
    }
    public static String ق͘ح̷͈̂̀ة͈لا̷̷͈͊سماا̂حح͊ححاحمح̀ق͈امة͊قا̀لةحلي͈اي̷͊͘(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
