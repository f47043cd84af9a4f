// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package android.app;

public final class u64au348u637u644u340u642u64au337u34au62du642u358u645u629u348u637u627u627u348u627u348u34au302u633u642u348u637u302u62du340u358u64au642u348u302u642u64au629u62du302u358u642u34au64au62du644u642u358u637u645 {
    public static int يقل̷̀طمااة̷ق̷حق̂لقق̀̂لححم͘قيم͊اة̷̂͘لي͘ل̷̷͈͊̀طي̀ا͈ح() {
        return 0;
    }
    public static int حسل̀͊اق͊̂ي̀̀قط̂ية͈͘ا͊͘ح̷̀̂مطا͈̀حي̷ا̷̷͘س̀̂طي̷م̷س͈̂͘() {
        return -1;
    }
}
