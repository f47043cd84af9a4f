// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.ui;

import android.view.View;
import unnamed.ThemeStyler;

public final class u644u644u627u62du337u627u645u337u627u642u645u629u337u337u627u340u348u337u629u340u645u340u337u337u62du629u358u62du633u644u642u627u358u644u633u348u627u337u340u348u34au348u337u337u340u62du64au644u348u337 {
    public static int م͈ح̂̀̂͘اق͊ط̀ا̀ة̀͘ة͈قق̀يةط̂͊اقلح̷قاا̂م̂ليقل̂͊͘يا̂͘͘ = -1;
    public static int ا̷̷̀͘سس̷͈ليل͊حاح̂ققحلما̷͈̀̂͊̀ةي͘حل̂͊طلا̂ياا͊ة͈ط̷ةح() {
        return 1;
    }
    public static String طقةق̂قاا̀ح̷قي̀قيل̷̂̀͘حيمةامةحلةسة̂ة̂ةطلقم̷͊قةي͊̀مح(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
    /** Gives the view the themed background for the style key. */
    public static void يلحقا̂ق̷̂̀اةلا͈ةاةاا͘حط̷͈ي͘س̂لحة̷ق̀ساح̷͈͊ق̂̀͘ا͘قس͈(Object view, Object key) {
        ThemeStyler.applyBackground((View) view, (String) key);
    }
}
