// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.exoplayer.dash;

import android.content.SharedPreferences;
import unnamed.SettingsStore;

public final class u644u64au348u637u644u62du644u627u358u645u642u348u644u348u642u642u629u340u358u627u642u642u645u62du62du642u642u358u644u358u62du348u64au358u644u644u627u358u645u302u358u627u64au337u644u642u642u358u644u645 {
    public static int ط͊لل͈م͈اقةة̀يس̂يح̀اما͊͊ح̷ملا̂ق͘ةالةق̂لما̷لح̂̂ي̷͊͘ل() {
        return -1;
    }
    public static String ق͈͘ح͈قححماط̷م̷͘ة͈̀̂حاح̷م̂ل̷̂مم͈ةيميطا̀يةط̂ا̷̷̂قح̷͊(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
    public static SharedPreferences اا̂طةححاقق̀طالحا͈ق̂͘͘قةلح̂قلق̀ام͈͈طقط̷م̂̀حس͘ي͈͊͘ق͈(Object store) {
        return ((SettingsStore) store).prefs;
    }
}
