// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.exoplayer.image;

import android.content.Intent;

public final class u62du337u337u627u642u627u645u642u637u642u645u337u627u348u348u627u64au64au337u627u64au627u358u627u627u629u302u340u337u64au340u358u642u358u627u348u64au62du302u627u644u629u64au302u358u302u34au629u337u644 {
    public static int ل̀̂مةملل̂̂͊اةقا̀͘يققا͘ةا͈̂ا̷͘س̷̂͊حيحس͈͊͊اةة̂͊͘لا͈م() {
        return -1;
    }
    public static Intent م̷͈͈͊̀̂̂͘لم͈ماي͈يسسامي͊ةاللم͊ا͘اة̂ةم̀س̷احم̀م̀͘حلقة(Object intent, Object action) {
        return ((Intent) intent).setAction((String) action);
    }
}
