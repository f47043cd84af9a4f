// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.exoplayer.scheduler;

public final class u627u637u302u302u34au645u64au62du358u348u340u629u629u637u337u340u337u642u645u627u62du358u627u633u629u644u340u340u358u302u34au629u337u62du642u629u642u64au637u348u340u340u302u629u645u62du633u337u302u302 {
    public static int ا̀لحم̂ل͘ح̂قلقماحق͈̀͘احاممح͊͘ق̷ا̀ححااقةل̂ي͈ق̂̂ةةطلة() {
        return 1;
    }
}
