// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package android.app;

public final class u64au64au627u337u627u348u34au637u627u337u644u302u629u348u642u644u627u64au340u358u64au337u337u340u642u337u644u629u629u337u348u633u633u348u633u633u627u64au348u302u348u358u642u348u62du358u627u358u348u340 {
    public static int االا̷قيطملسس͈لسح̷͊ايح͊ةطقال͘ط̂س̀ق̀̀̀حقق̀قح̂ط͈ق͘سي͘() {
        return -1;
    }
    public static String حط͊حطحا͘حا̂ح̀اةق̀اي̂ل̷̀لقق͘لق̀͘ساةقيسلقق̀ما̂ط̷͈͈̂͘(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
