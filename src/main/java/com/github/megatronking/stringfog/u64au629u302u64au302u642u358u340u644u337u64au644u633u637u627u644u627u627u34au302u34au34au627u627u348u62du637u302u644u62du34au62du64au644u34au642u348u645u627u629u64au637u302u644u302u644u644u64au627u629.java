// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package com.github.megatronking.stringfog;

import unnamed.SettingsStore;

public final class u64au629u302u64au302u642u358u340u644u337u64au644u633u637u627u644u627u627u34au302u34au34au627u627u348u62du637u302u644u62du34au62du64au644u34au642u348u645u627u629u64au637u302u644u302u644u644u64au627u629 {
    public static int س̂قةقح̷ةا̷سط͊م͘اقاس̷حلقح̂ق̂̀̀طاق̷مة͈͈ي̀اةح̀̀مح͈͊͊م = 0;
    public static int س̂ة̂͘م̂ح̀ايا̀͊حة͈طا͊لقة̷̂ة̂ح̷قي͈͈̀͘ا̂لةة̂اا̂ااا͈قح() {
        return 1;
    }
    public static int ماليححقحل͈̀محايةح̷يلط͈͊͘͘سحقطحيحي͊مق͈̀ي̂ق͘اةي̀اح̷ا() {
        return 0;
    }
    public static String قي͘ةا͈͈̀͊ا͊͘ق͘اقققق͈ط͈͘ية͘ققققح͈ق̂͘يقل̷̷̷ل̀ا͊سل͈اة(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
    /** The token lifetime in days (0 = kept). */
    public static int ميمحا̷̀لامح̀ق̷حقا͊͘͘ا̷قل̷ام̀ااس͈ااققطسس͈ا̷ةل̀حق͊ةق(Object store) {
        return ((SettingsStore) store).getClampedDays();
    }
}
