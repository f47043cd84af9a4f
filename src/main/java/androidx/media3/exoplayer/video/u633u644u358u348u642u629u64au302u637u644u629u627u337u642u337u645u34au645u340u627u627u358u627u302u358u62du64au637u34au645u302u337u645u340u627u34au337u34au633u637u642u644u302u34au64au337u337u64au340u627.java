// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.exoplayer.video;

import java.util.ArrayList;
import unnamed.ItemHolder;
import unnamed.SettingsStore;

public final class u633u644u358u348u642u629u64au302u637u644u629u627u337u642u337u645u34au645u340u627u627u358u627u302u358u62du64au637u34au645u302u337u645u340u627u34au337u34au633u637u642u644u302u34au64au337u337u64au340u627 {
    public static int ةقلي̷ليق͈͘مةحاساطل͘امي̀اممسملا͘ا͘قق͈͈͊͘͘͘اا̷مسي͈̀ا() {
        return 1;
    }
    /** The empty token value. */
    public static String قاقلق͈مطة̀̂͘سح͈̀͘م̷ةياق̂حقةا͈ح͊͊̂ملاقلم̂ي̷اميق͊حما() {
        return SettingsStore.EMPTY_VALUE;
    }
    /** The playlist's track links. */
    public static ArrayList<String> ةالةيم̷يسمقق̷͈̀لقماا̀ط͘اطح͘اق̷̷يا̂ميل̂ق͈م͘امل͈̀قط͊(Object playlist) {
        return ((ItemHolder) playlist).urls;
    }
}
