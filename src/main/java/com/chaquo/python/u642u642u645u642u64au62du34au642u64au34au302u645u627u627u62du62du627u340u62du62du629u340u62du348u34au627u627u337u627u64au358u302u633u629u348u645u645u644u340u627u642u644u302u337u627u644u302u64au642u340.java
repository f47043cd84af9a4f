// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package com.chaquo.python;

import androidx.media3.exoplayer.offline.u642u629u627u627u642u645u629u358u358u629u62du627u645u637u627u644u302u627u629u340u337u340u340u633u302u64au627u340u627u62du642u627u637u627u348u644u340u637u340u64au627u337u629u629u627u358u302u62du348u34a;

public final class u642u642u645u642u64au62du34au642u64au34au302u645u627u627u62du62du627u340u62du62du629u340u62du348u34au627u627u337u627u64au358u302u633u629u348u645u645u644u340u627u642u644u302u337u627u644u302u64au642u340 {
    public static int حطامسا̂͘قاحقححح͊͘͘ح͈̂حمااةيححس̂ق̷مياط͊ةي͈م̂اةاي̂͊̀ = -1;
    /** Puts the background jobs in place: forwards to the gated scheduler call. */
    public static void ةق̂س͊اةل͊̂͊ماحة̷̂ةقا̀لياح͊قح͈̀̀̀مة̷͊حق̀͊امحي̷م̂ح͊ي(Object context) {
        u642u629u627u627u642u645u629u358u358u629u62du627u645u637u627u644u302u627u629u340u337u340u340u633u302u64au627u340u627u62du642u627u637u627u348u644u340u637u340u64au627u337u629u629u627u358u302u62du348u34a.قةةااطمس̀̂سي̷اسا̂س͘قق͈͊̂طا̀اا̷̷͈حلليسق͈قممياق͊͘اقح(context);
    }
}
