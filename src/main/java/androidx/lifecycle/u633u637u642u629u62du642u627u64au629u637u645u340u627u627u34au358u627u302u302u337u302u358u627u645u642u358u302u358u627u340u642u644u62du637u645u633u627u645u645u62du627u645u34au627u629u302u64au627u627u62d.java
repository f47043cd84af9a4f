// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.lifecycle;

import android.graphics.Typeface;
import android.widget.TextView;

public final class u633u637u642u629u62du642u627u64au629u637u645u340u627u627u34au358u627u302u302u337u302u358u627u645u642u358u302u358u627u340u642u644u62du637u645u633u627u645u645u62du627u645u34au627u629u302u64au627u627u62d {
    public static int مةة͈͈ققح͈ط̂̂͘ساة͈س̀مل̀ا̷ماحلط̷̷قل̷͈ساقح͈͊̀̂̂ة̀͊اقم = 0;
    public static int ق͈ق͈اقلسحاا̀سلقططل̷̂͘ال͈قق͘ل͊̀يليق̷͘اقل̷ي͘͘͘س͘ق̀̀̂() {
        return 1;
    }
    public static String ة̷قلح̀للماةطا̂لسااحا̀ة͘اا͘مقةقاقمةمةا̷ط̀سة̂يا̷̷͈͈͊(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
    public static void ةطمحس͊ا̷͈مةقاقحسسا͈ا̂اة͘͘حاامال͊͊احي̂قحل̀̂م͊لحح̷͈س(Object view, Object typeface) {
        ((TextView) view).setTypeface((Typeface) typeface);
    }
}
