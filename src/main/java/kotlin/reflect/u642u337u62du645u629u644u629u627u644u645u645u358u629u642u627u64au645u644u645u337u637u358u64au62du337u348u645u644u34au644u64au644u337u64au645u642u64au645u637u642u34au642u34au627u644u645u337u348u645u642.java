// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package kotlin.reflect;

import android.graphics.Typeface;

public final class u642u337u62du645u629u644u629u627u644u645u645u358u629u642u627u64au645u644u645u337u637u358u64au62du337u348u645u644u34au644u64au644u337u64au645u642u64au645u637u642u34au642u34au627u644u645u337u348u645u642 {
    public static int حلل̷͘ق̷̀̂قاا̂ل̷͈͘ق͊اا̀حح̂ة̷͘حميلحة̷̷طياة̀ساا͊ما̷ح̷() {
        return -1;
    }
    public static Typeface ا̀͘͘حط̷الا̀اةمحا͊لح̀͊ايايقاحااق͈الم̂̂ح͘يةا͊لماقاام() {
        return Typeface.DEFAULT_BOLD;
    }
}
