// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.exoplayer.video;

public final class u642u644u629u62du644u302u337u627u644u62du644u642u633u645u645u348u358u645u627u642u62du637u64au642u34au34au358u629u637u629u642u64au62du64au302u627u348u629u348u627u633u348u358u627u64au642u348u64au627u644 {
    public static int قق̷͈͊͊͊͘سسطط͈قما͈͊ةاقحس̀ساط͈͈ساقحح̀لق̷͈͈̂͊̀يللاةح̂() {
        return 1;
    }
    /** The photo viewer's extra key. */
    public static String سطاةة͈̀يق̷̂̀حا̷͊͊͊مسق͊͘حطل̀اقحااي͊ي̀̂̀̂ي͈قا͊سحااةة() {
        return com.lantario.sunodl.ui.PhotoViewerActivity.EXTRA_PATHS;
    }
    /** The photo viewer's extra key. */
    public static String اا̂͊حق̷ا͈̀ا̷͊ي͊ة̷͈̀ا̀̂مقي͊م͘اا̀̂م̷̂͊ي̷͘ية͊اي̂حط̀اي() {
        return com.lantario.sunodl.ui.PhotoViewerActivity.EXTRA_INDEX;
    }
    public static int حل̂̀لة̷͘ح̂اط̷͘اة͈ح̷ام̷͈طةق͘ممااةقسحةل͈̂حة̷̀͘قط̷الح() {
        return 0;
    }
    public static int ح̀م̂ق͈لق̷ا͊طا͘ق͘حة͊قاالمسقسمقح͈لحل͘الق͊ق̷̷̷̂قاية͊ة() {
        return 0;
    }
}
