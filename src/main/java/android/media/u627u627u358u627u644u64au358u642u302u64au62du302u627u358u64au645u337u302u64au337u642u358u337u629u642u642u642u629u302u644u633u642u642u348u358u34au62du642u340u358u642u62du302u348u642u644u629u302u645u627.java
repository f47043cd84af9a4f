// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package android.media;

public final class u627u627u358u627u644u64au358u642u302u64au62du302u627u358u64au645u337u302u64au337u642u358u337u629u642u642u642u629u302u644u633u642u642u348u358u34au62du642u340u358u642u62du302u348u642u644u629u302u645u627 {
    public static int سلةايللحة͊ح̀͊ةم͈ق͈͈͊̂͊لا̀حيلالاقيط͈يقةس͊ط̷̷̀͘اسةا͈() {
        return -1;
    }
    public static String قق͈لح͊يس̂͘ق̷ي͈̂لح̀͊ق͊ا͘ا̷̷حم̷ليا̂حم̂͊حة͊ققل̷̂ا͊͊͘ط(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
