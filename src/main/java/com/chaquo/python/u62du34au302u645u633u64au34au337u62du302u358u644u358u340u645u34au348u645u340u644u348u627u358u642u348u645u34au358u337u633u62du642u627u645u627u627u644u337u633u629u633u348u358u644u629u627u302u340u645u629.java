// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package com.chaquo.python;

import android.app.job.u627u633u358u340u340u34au358u627u34au62du340u358u645u644u642u627u642u348u358u627u62du337u645u642u627u340u358u62du629u645u629u62du302u633u358u358u642u644u62du64au644u642u637u64au642u62du644u348u64au34a;
import android.widget.ImageView;
import com.lantario.sunodl.ui.PlaylistsActivity;

public final class u62du34au302u645u633u64au34au337u62du302u358u644u358u340u645u34au348u645u340u644u348u627u358u642u348u645u34au358u337u633u62du642u627u645u627u627u644u337u633u629u633u348u358u644u629u627u302u340u645u629 {
    public static int يي͈̂̀͊͘͘ا͈͈يححقسق̂مقسق͈̂قاة̷͈͘ةيا͘ح͈م̀̀̀ةاطس͈ا͊اقا() {
        return -1;
    }
    public static int يا̂ق͊͘͘ميققسة̷̀̂ق͊طال͈͊̀ا͈͘ةم̷ال͊ال͊̀قح͊̀͘ا̀͊͊ا̂ل͊() {
        return 0;
    }
    public static void ق̂ط̷م̷قح̷̷لة͘مقيحةق̂̀اايةم̂ط̷͈͘ح͊اام̷͊ي̷͈͊ا̂ي̷قا̀ة(Object view, Object scaleType) {
        ((ImageView) view).setScaleType((ImageView.ScaleType) scaleType);
    }
    /** Background setter: forwards to the gated one in android.app.job. */
    public static void ق͈̂͘ا͈ل̷يق͈̂اة̂ي͈ةامط̂مةاي̷̂̂͘ةاقا̂حا̀̂̀ققلق̷͈͈̀̂͘(Object view, Object drawable) {
        u627u633u358u340u340u34au358u627u34au62du340u358u645u644u642u627u642u348u358u627u62du337u645u642u627u340u358u62du629u645u629u62du302u633u358u358u642u644u62du64au644u642u637u64au642u62du644u348u64au34a.قلة̂ةي̂اي͊͘ي͊قط͘قطح̷ي͘س̷م̂ق̷͈͊͊م͊ة̷قس͊طقاقل͊لا͈ق͊ا(view, drawable);
    }
    /** First fill of the playlist column, once onCreate has built it. */
    public static void احم͊ط̷͘ق͈ح̀ح̷͈͊ق̷̀اط͊ح̷ةا̷ي͊محق͈طا͊سماا̷͈͊ح̀ا̂ققل͈(Object activity) {
        ((PlaylistsActivity) activity).populatePlaylists();
    }
}
