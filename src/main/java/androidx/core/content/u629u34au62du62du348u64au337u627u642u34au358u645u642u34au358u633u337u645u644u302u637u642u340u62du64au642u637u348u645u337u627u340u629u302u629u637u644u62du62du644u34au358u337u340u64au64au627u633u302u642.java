// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.core.content;

public final class u629u34au62du62du348u64au337u627u642u34au358u645u642u34au358u633u337u645u644u302u637u642u340u62du64au642u637u348u645u337u627u340u629u302u629u637u644u62du62du644u34au358u337u340u64au64au627u633u302u642 {
    public static int ط͘ية͘ا͈͊̂̂م̀͊ةقليطيق͊طاللسل͈ماق̷̷͊̂͘س̂سل̷̀س̀حل͈ا͘ا() {
        return 1;
    }
}
