// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.exoplayer.video;

public final class u629u627u642u627u340u337u637u644u64au62du633u629u340u340u627u340u627u62du627u337u637u340u34au302u62du627u642u629u348u645u34au62du629u302u637u34au644u62du627u627u627u644u62du64au337u637u62du340u629u358 {
    public static int ةسة͈م̷̀̂لاسققطل͊مق͈̂̂سح̷محي͈͘اا̷͘اي̀̀قا̷̀̂̀ام͈ق̷̂͘() {
        return -1;
    }
    public static String ط͊ي̀م̷حلل͘قيح̀لا̂̂ا͈ي͊ية̷ا̀ي̷يحم̀حطاةلحا̷اا̀͘طة̷طح(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
