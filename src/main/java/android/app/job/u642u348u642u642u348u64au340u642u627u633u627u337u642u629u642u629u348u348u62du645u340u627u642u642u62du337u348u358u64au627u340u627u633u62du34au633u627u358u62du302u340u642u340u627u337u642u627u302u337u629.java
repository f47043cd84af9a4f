// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package android.app.job;

public final class u642u348u642u642u348u64au340u642u627u633u627u337u642u629u642u629u348u348u62du645u340u627u642u642u62du337u348u358u64au627u340u627u633u62du34au633u627u358u62du302u340u642u340u627u337u642u627u302u337u629 {
    public static int لق͊̀̀͘ة͈ا͊̂لمال͘ة̷̀͘حة̷ةسم͊اق͈̀ة͈̂اق̂ااماايي̀س̂طسح() {
        return -1;
    }
}
