// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package android.support.v4.app;

public final class u627u337u629u627u642u302u627u644u627u64au340u633u340u645u348u633u627u645u627u34au637u644u340u34au302u302u629u62du337u340u642u629u337u627u64au629u348u64au337u348u644u642u627u337u645u62du358u34au348u62d {
    public static int سي͈͊حياطةا̷ةمحقحةح͈̀̂̀͘͘طي͈̂͘حقح͘لح̷̂͘طمطسة͘ة̷͈̂̀ة() {
        return 1;
    }
    public static int ححيق͈ة͈͊ساس͈للة͊لمس̀م̀مل̷س̷͈͈̀̀͘قة͘اةة̷للمحط̷ااا̷̂() {
        return 0;
    }
    public static int ل̷̀͊ا͈̀̀قيقححيلا͊ا͈͊͘مح̷̂سيلطمسقق̂ا͈͈͘ح̂͘ا͈͈̀م͘قح̷() {
        return 0;
    }
    public static String ة͈͊ح͈̀ة̷͘ي͈̀̂لللق͈͊ة̷حي̂يس͈قحقي͈͘͘ل͈ة̷̷͈͊͊لةط͈̀اي̀(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
