// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.versionedparcelable;

import unnamed.ItemHolder;

public final class u627u34au337u642u358u64au627u629u34au64au642u637u627u348u358u645u337u642u627u340u644u340u644u302u629u337u302u337u34au34au358u337u340u627u34au358u64au34au642u644u627u358u34au34au348u644u62du637u340u358 {
    public static int يحا͘طقلل͘حي͈͈̀̂ةقامة̀قا͘ااة̷ا͈ةال̷͊ملم̷͈͊̀ق̂قق̂͘ا̀() {
        return -1;
    }
    /** Density-scaled size to whole pixels, truncated toward zero. */
    public static int ملح̀ق̀ل̀͘قا͊طملا͈لسةي͘ا̀̂̀͊يامق͈ايي͈ل͘اا̂قيةحة͈͈يل(float px) {
        return (int) px;
    }
    /** The playlist's name. */
    public static String لحاقةقالا̀ا͊ساممل̂اي̷̷͊͘ح͈الالةق͊̀ح̷͘ة̷̀حم͈قلة̷قلل(Object playlist) {
        return ((ItemHolder) playlist).name;
    }
}
