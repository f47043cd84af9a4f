// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.core.content;

import com.lantario.sunodl.ui.TouchImageView;
import unnamed.OnSwipeListener;

public final class u62du627u337u64au34au302u642u642u633u62du348u642u645u637u627u64au627u629u64au302u348u645u642u645u340u627u627u637u642u64au629u34au302u644u642u642u302u34au64au633u337u340u337u340u337u627u627u633u340u348 {
    public static int ي͈͊͊ةحةماة͊ااطا̷ا͈م̀͊حقماح̷اة͈͘ق̷̷͈͊̂قسق̂م̀ا̷ق͊م͊̂() {
        return 1;
    }
    public static String م̷ل͘حح̂لققققيقةمام̷قمح̷سلحا̂سطاحل͈̂͊حطيلق͈ةة͈͊سمقق(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
    public static void قم̂ط̷طقمق̂مميلقط͈͈̀حةملي͊سسق̀طسحاقلقاام͈͊͘يي͈ة͈̀͘͘(Object view, Object listener) {
        ((TouchImageView) view).setOnSwipe((OnSwipeListener) listener);
    }
}
