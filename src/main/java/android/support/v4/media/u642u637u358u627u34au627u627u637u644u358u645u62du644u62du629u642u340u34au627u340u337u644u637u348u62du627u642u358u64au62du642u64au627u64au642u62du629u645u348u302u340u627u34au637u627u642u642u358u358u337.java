// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run.
package android.support.v4.media;

import android.widget.ImageView;

public final class u642u637u358u627u34au627u627u637u644u358u645u62du644u62du629u642u340u34au627u340u337u644u637u348u62du627u642u358u64au62du642u64au627u64au642u62du629u645u348u302u340u627u34au637u627u642u642u358u358u337 {
    public static ImageView.ScaleType اال͈ح͈̂ححق̷̷̷̂̂̀لاطة͘ال̀̀لي͊قي̷ة͈اط͊͊اا̂͘احة̷͈س̂يح() {
        return ImageView.ScaleType.FIT_CENTER;
    }
    /** Joins the two parts of a key. */
    public static String حقمط͘ةةي̀ة͊̂سقط̷يقة͈͈ل͈لقمم͘م̂يلقم̂حيامل͈̀̂̀̂͘امح̷(String first, String second) {
        return first + second;
    }
    public static int حمحا͈͈مل͊ايلقسقا̂لاحماط̷ةح͊͊͘ةلا͊̀͊͘͘ة̷ح̷ح̂̂ا̷̷̂̀͘() {
        return 0;
    }
}
