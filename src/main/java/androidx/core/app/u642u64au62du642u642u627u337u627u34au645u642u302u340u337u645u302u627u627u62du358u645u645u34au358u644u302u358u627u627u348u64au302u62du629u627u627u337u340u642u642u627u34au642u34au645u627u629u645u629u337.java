// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.core.app;

public final class u642u64au62du642u642u627u337u627u34au645u642u302u340u337u645u302u627u627u62du358u645u645u34au358u644u302u358u627u627u348u64au302u62du629u627u627u337u340u642u642u627u34au642u34au645u627u629u645u629u337 {
    public static int اق͈ي̀طييا̷مسا͘قالي̂يقا͈لق̂ق͈ةة͈ية͈͊͘ققح̀مي͊ا͈̀مةقح() {
        return 1;
    }
    public static int احمقيما͊̀ا͈اط͊͊لليق̷̂م̀͘ما͊ل̷قطة͈قسطا̂مل̷طلاا͊قق͈͘() {
        return 0;
    }
}
