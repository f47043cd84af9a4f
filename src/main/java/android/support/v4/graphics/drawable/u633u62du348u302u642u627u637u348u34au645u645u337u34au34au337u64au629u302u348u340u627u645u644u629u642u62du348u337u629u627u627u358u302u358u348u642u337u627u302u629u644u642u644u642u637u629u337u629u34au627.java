// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package android.support.v4.graphics.drawable;

import unnamed.SettingsStore;

public final class u633u62du348u302u642u627u637u348u34au645u645u337u34au34au337u64au629u302u348u340u627u645u644u629u642u62du348u337u629u627u627u358u302u358u348u642u337u627u302u629u644u642u644u642u637u629u337u629u34au627 {
    public static int قق̂̂ةمق̂ةحالح͈̀يااةيقيم̷͈لقلا͘ل͘ا͈͊͘ام͈ساسا̷̂احمةي = -1;
    public static int ل͊ح͊اسحةط͊يةةم̀ح̷ق͈͈ل͈͊͊مية͘ما̷قلاطااةقق͊حيم͈͈͊قا͈() {
        return 1;
    }
    /** Stores the token value (an empty one clears the token and its save time). */
    public static void لا̷اح͈لليماق͊يةاق͊̀̀ا̀اقة̂͊قالاق͈͊ةحللاا͘م̂يقامماح(Object store, Object value) {
        ((SettingsStore) store).storeValidatedKey((String) value);
    }
}
