// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.versionedparcelable;

public final class u645u645u629u644u64au644u645u642u62du64au645u302u64au645u637u64au64au340u337u337u358u337u358u302u64au358u627u629u644u358u358u642u337u627u34au337u627u337u337u358u340u64au644u645u358u62du642u645u337u64a {
    public static int ق͈قاق͘م̷͈سيةق͈ق͘يطي͈͈͈͊ة͘ط͈ق͘م̀قق̂م͈͊يلحمة̷̷͈̀͘͘لق() {
        return 0;
    }
    public static int ا̷ااققق̂حام͘قييياس͈͈͘اح͈ل̀س̂̀ا͊لق͘ق͈ح͘قححق͘ي͘ق͈ق̷͈() {
        return 0;
    }
    public static int قحم͊ة̀ال̷̀يقة͊قا͈͘لح̷̷̀͊̂͘اة͈͘سقامق͈̀͊سة͈لا͈͘ق̷̷͈ح() {
        return -1;
    }
}
