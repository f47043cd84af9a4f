// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.core.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import unnamed.ImageLoader;
import unnamed.ThemeStyler;

public final class u64au645u627u337u337u358u337u642u627u340u62du64au637u644u645u34au64au642u348u348u302u642u629u642u627u629u358u64au340u340u627u34au34au645u337u302u645u34au642u337u642u348u645u340u645u358u302u627u62du358 {
    public static int سل̂س̷س̀قايح̂͊م̷̂̀س͊اا͈يلاقاالل̀م̷ة̷ةياا͊ق̷اة͈ةح̀ح̂() {
        return 1;
    }
    public static String قمي͘اق͊لاةلةيممح̂سلاحاقل̀͘مل̂ق̷مل̀حا̂̂ال̀اةسي̀يمم͈(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
    public static Drawable لي͈̂ا͊̂يم̷̷̀ا͘ق̷ة̂ق͘ي̷̀ق̷لقاق͈͈͘ق̷̷ا͘ا̷قا͊حيمسةل̷͈(Object activity) {
        return ThemeStyler.buildWindowBackground((Activity) activity);
    }
    /** The image from the memory cache, or null when it must be loaded. */
    public static Bitmap حاح͈͊̀͊̂̂مساة̷̀̀م̀̂̂ماحل͘ح̷͘مية͊لي̂͘ييل̷͈سيقااققسح(Object path, int maxDimension) {
        return ImageLoader.getCachedBitmap((String) path, maxDimension);
    }
}
