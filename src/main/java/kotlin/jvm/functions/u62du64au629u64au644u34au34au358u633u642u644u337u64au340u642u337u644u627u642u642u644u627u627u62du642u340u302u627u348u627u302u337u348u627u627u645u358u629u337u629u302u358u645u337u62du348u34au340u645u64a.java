// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package kotlin.jvm.functions;

public final class u62du64au629u64au644u34au34au358u633u642u644u337u64au340u642u337u644u627u642u642u644u627u627u62du642u340u302u627u348u627u302u337u348u627u627u645u358u629u337u629u302u358u645u337u62du348u34au340u645u64a {
    public static int ا̷͈͊̀͘͘ةةساقحط͈̂̀͘قطةح͘ساق̷͘ل̷͈͈͊ال͊̀ةلقق̂ق̷قااةةا() {
        return 0;
    }
    public static int سم͊͊لقق̷̀قةي͘ا̷ق̷ي̂م̷ياقحةسق̂̀اي̀͘حاس͈̀ق̷ةطلايح͈͘ا() {
        return 1;
    }
}
