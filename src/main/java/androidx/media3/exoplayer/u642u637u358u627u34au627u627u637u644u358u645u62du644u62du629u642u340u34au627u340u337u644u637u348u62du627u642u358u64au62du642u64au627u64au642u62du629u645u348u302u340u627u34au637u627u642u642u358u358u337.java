// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.exoplayer;

import android.graphics.Bitmap;
import com.lantario.sunodl.ui.PlaylistsActivity;
import unnamed.BitmapCallback;
import unnamed.PlaybackHistoryStore;

public final class u642u637u358u627u34au627u627u637u644u358u645u62du644u62du629u642u340u34au627u340u337u644u637u348u62du627u642u358u64au62du642u64au627u64au642u62du629u645u348u302u340u627u34au637u627u642u642u358u358u337 {
    public static String اط̂͘لح͘ق̀لقطمي͘ةح͈اسيا͈͊قق̂͊̀حليةةسطس͘͘حق͘يلقا̀مح͘(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
    public static void ي͘يح̂قم͈͊͊م̀لم͈اييقا͘ق̷̂قح͊̂يقسققااا̷̷اق̀ا̂حق̂احلق(Object callback, @androidx.annotation.Nullable Object bitmap) {
        ((BitmapCallback) callback).onBitmapReady((Bitmap) bitmap);
    }
    public static PlaybackHistoryStore م͘ق̷ل̷قاا̷̷͈̀̀̂حا̂͊͘ةحيممااطاسقال̷̷̀ق̷͈طيياللا̷ا̷ي(Object activity) {
        return ((PlaylistsActivity) activity).repository;
    }
}
