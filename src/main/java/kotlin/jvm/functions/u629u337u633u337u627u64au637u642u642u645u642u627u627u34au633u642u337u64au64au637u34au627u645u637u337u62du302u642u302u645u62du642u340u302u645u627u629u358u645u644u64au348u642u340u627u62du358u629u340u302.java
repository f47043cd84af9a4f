// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package kotlin.jvm.functions;

public final class u629u337u633u337u627u64au637u642u642u645u642u627u627u34au633u642u337u64au64au637u34au627u645u637u337u62du302u642u302u645u62du642u340u302u645u627u629u358u645u644u64au348u642u340u627u62du358u629u340u302 {
    public static int ة͈̂̂طي͈͈ق͈ي͊قح͈͊̂حقاقاملقا̷̀ةي̀͊حلح̂ا̷̷̂͊͘͘͘ق̀͊قام() {
        return -1;
    }
}
