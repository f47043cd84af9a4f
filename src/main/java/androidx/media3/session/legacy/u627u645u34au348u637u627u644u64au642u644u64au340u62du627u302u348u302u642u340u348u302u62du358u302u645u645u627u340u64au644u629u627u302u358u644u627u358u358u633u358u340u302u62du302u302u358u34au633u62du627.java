// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.session.legacy;

public final class u627u645u34au348u637u627u644u64au642u644u64au340u62du627u302u348u302u642u340u348u302u62du358u302u645u645u627u340u64au644u629u627u302u358u644u627u358u358u633u358u340u302u62du302u302u358u34au633u62du627 {
    public static int ا͈اايحةقا͈̀̂͊̀̀͘اامل͘يم͘حق̂ق͊͊لةيا̀̀̂طاحيااط̷̷̂̀͘͘() {
        return 1;
    }
    public static String طحس̷͊قلييا̷͈͘ق̂̂سق͈͊مليقطة͊ي̀حمقةقااي̀س͘ةمل̷ا̀لققم(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
