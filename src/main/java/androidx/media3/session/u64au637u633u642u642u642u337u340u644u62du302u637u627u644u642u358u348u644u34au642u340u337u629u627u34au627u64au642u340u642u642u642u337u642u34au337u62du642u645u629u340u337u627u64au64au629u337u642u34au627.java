// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.session;

public final class u64au637u633u642u642u642u337u340u644u62du302u637u627u644u642u358u348u644u34au642u340u337u629u627u34au627u64au642u340u642u642u642u337u642u34au337u62du642u645u629u340u337u627u64au64au629u337u642u34au627 {
    public static int سلط͘م̷͊حم̷̀̂̂͘͘اققح̂͊يالال̀͘ل̷̷͈̀اا̂ا̷̀̂ق͈͊̀͘س͈͈̀͊ = 0;
    public static int ة̷قمااقط͈ق͈ا͈ي͈ا̷̀س͊̂̂طس͈يةيا̀يلميلة̂͘ا̷ةم̀اةحمطسح() {
        return -1;
    }
}
