// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.exoplayer.image;

public final class u627u64au348u340u645u340u34au62du644u340u64au642u348u642u644u358u645u358u645u358u337u34au642u358u358u642u627u642u642u627u302u644u645u337u64au62du340u34au642u348u340u633u633u629u337u644u629u337u348u642 {
    public static int قاح̷͈لا̷ةطط͈ياق̂ق̷قة̷ةةاح͘سطمة̀̂̂قطاممليحطقاملاقاي() {
        return -1;
    }
    public static String طق͊حمقسا͈͈قطة͊قا̷س̀ط͈ي̷̷لا͘اح͊͊اسية̷͈̀م̷͊يق͈͈͈يحلل(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
