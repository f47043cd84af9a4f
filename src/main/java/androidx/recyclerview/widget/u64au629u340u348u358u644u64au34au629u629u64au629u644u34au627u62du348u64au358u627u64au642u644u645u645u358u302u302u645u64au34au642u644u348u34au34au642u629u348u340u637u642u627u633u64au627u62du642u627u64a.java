// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.recyclerview.widget;

public final class u64au629u340u348u358u644u64au34au629u629u64au629u644u34au627u62du348u64au358u627u64au642u644u645u645u358u302u302u645u64au34au642u644u348u34au34au642u629u348u340u637u642u627u633u64au627u62du642u627u64a {
    public static int حةةقي̀ي͘يلمةا̷͈̂͘حا͈͊ااح̂قاةي͈مي̀امحةط͊لل̷حطايل̂قم() {
        return 1;
    }
}
