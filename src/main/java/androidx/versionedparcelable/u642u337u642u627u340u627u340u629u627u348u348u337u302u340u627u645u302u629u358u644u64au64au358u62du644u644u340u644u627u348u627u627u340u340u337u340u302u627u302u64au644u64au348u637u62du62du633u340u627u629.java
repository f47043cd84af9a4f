// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.versionedparcelable;

public final class u642u337u642u627u340u627u340u629u627u348u348u337u302u340u627u645u302u629u358u644u64au64au358u62du644u644u340u644u627u348u627u627u340u340u337u340u302u627u302u64au644u64au348u637u62du62du633u340u627u629 {
    public static int لحايققةيم̷͈ل̷͊ة̀اةحا͈͈̂يمل͊قا͊حح̷̷̀قاي͈͊͘قاال̷ةط͈̂() {
        return 1;
    }
    public static int ل̀قمقة̀ا͈̀̀طةط̀ةسس̀ق̷قق͊طمس͊͊ةةق̀اق̷م͊̂ق̀͘ا̂ة̷͘قط̂() {
        return 0;
    }
    public static String للح̀اق͊لةمس̷̀͘ح͈͈ة͊̀͊س̂ي͘س͘ا͈ي̷̷͈͘طقط͈͈̂اق̀ي̷̀̀͘يق(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
