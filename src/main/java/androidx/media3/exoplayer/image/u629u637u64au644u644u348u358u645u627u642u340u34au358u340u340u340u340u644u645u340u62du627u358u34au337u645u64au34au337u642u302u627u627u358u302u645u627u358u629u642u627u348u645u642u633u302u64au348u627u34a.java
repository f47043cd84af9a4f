// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.exoplayer.image;

public final class u629u637u64au644u644u348u358u645u627u642u340u34au358u340u340u340u340u644u645u340u62du627u358u34au337u645u64au34au337u642u302u627u627u358u302u645u627u358u629u642u627u348u645u642u633u302u64au348u627u34a {
    public static int ما͈̀لةةح͊͊ةل͊ة̀ل̂ةاةيط͊ح͘م̂سط̂ميماةا̷͊حةامس̂س̷͊ة̂ي() {
        return 1;
    }
}
