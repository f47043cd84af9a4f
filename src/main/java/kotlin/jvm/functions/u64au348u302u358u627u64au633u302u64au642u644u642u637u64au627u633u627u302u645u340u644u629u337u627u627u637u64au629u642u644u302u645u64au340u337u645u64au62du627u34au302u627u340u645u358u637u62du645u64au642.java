// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package kotlin.jvm.functions;

public final class u64au348u302u358u627u64au633u302u64au642u644u642u637u64au627u633u627u302u645u340u644u629u337u627u627u637u64au629u642u644u302u645u64au340u337u645u64au62du627u34au302u627u340u645u358u637u62du645u64au642 {
    public static int يلاا͊م͘س͈͊ح̷̂سقح͈قة̷ق̀ل̀مقةحقة͘ة̷͈͊͘يم͈قحما̷͊͘ققاح() {
        return 1;
    }
}
