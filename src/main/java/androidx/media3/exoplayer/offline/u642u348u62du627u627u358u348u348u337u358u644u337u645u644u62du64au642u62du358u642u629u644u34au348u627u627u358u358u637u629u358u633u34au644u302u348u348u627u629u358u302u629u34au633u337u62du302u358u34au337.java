// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.exoplayer.offline;

public final class u642u348u62du627u627u358u348u348u337u358u644u337u645u644u62du64au642u62du358u642u629u644u34au348u627u627u358u358u637u629u358u633u34au644u302u348u348u627u629u358u302u629u34au633u337u62du302u358u34au337 {
    public static int طلة͘ةحح͊س͈ةةقاطية̀̀̀قايملي͘ةق̂ةة̷ييةااحا͊يلاة͘قييق() {
        return 0;
    }
}
