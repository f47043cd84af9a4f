// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package android.support.v4.app;

public final class u637u337u642u348u64au62du34au337u642u358u637u348u348u629u337u348u64au358u64au645u642u627u340u340u337u627u627u34au34au637u642u64au629u302u642u34au629u627u627u644u627u337u302u627u64au34au642u629u645u642 {
    public static int ح̷͊سالاحق̀ة̷̀ةا͈͈ي̷̷͊̀͘͘ا̷̂لاحماحق̷͈ح̷̀ةقاقةمحم̷مس() {
        return -1;
    }
    public static int ا͊اا̷̀̀͊͘ا̷̂̀لما͈̂̂حم͊محق̀يقماي̷͘حة̀اي̷͘͘مقط͈اس̷قح() {
        return 0;
    }
}
