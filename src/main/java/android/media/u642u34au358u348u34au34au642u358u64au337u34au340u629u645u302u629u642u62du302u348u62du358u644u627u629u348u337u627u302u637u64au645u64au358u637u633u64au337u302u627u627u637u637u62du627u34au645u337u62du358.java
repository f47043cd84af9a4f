// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package android.media;

public final class u642u34au358u348u34au34au642u358u64au337u34au340u629u645u302u629u642u62du302u348u62du358u644u627u629u348u337u627u302u637u64au645u64au358u637u633u64au337u302u627u627u637u637u62du627u34au645u337u62du358 {
    public static int لم̀م͈ي̂ايي̂ي̀͘ة͈س̀ةييم͈ح͈اطيامااسلل͊يلطط͘ق̂حيمم̷͊م = 0;
    public static int ق͈مسق͈͊ح͈ااا͈ل͈ل̷͘ل͊ق̀ياةطمطقةةقق̷͊ي̂قةيحح̷͊͘يا̀̂م() {
        return 1;
    }
}
