// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.ui;

public final class u642u62du629u358u337u637u337u64au64au627u62du358u645u340u627u637u629u627u627u340u627u64au62du627u629u34au34au62du34au64au64au627u348u627u302u34au627u627u627u627u642u340u358u64au644u642u340u64au337u629 {
    public static int قيةسحيي̀ماق̂ل͊ا̷͈͊ي͈͘ااي̀ة̷قس̂̀س͈مح͈͈̀ة̂حاةايا͈̀͘س() {
        return -1;
    }
}
