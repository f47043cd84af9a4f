// App gate under its obfuscated name: gives the value that lets the caller's real call run.
package androidx.media;

public final class u62du627u358u340u34au642u644u358u642u644u642u629u302u644u340u644u627u337u644u644u34au348u340u358u64au627u627u645u64au337u633u340u358u34au645u629u62du348u302u627u627u34au64au340u358u340u633u642u62du62d {
    public static int ل̂يلق̂̂لةي̷اة͈قم̷͘͘ا̂ةمةاططيةا̀لقة̀اق̂̂قم̀ا̷͊̂قسل̷() {
        return -1;
    }
}
