// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.session;

public final class u629u627u62du34au627u62du644u637u358u302u358u644u302u358u358u644u358u637u62du637u62du644u64au627u627u633u34au62du627u637u644u34au358u627u358u642u337u64au62du629u642u62du64au627u34au348u340u642u348u302 {
    public static int قاةق̷͈͘م͊͊͊حللة̷̷قمي͈̂مح̂̀حمساس̷̷͘ح̂لقاةقم̷͘مقحاطق() {
        return 0;
    }
    public static int ايمم͊͊̂ط͊ة͈͊͘͘اا͈لق̂م̷ح̀يامالط̀م̷̷̀قس͊يالاس̀͊̂ا͘ل͊() {
        return 0;
    }
    public static int يقق̷͈͊يققط̷ا̷͊͘ا̷͊͘امقلاييالمحال̷ق̂ا̂يححيقم̀سيحمل̂() {
        return 0;
    }
    public static String حس̷͈͈͘م̷͈͊م̂يا͊ح̷͈̀͊͘͘ي̷͈̂͊ام̂͘ا̷سل͘ق̂͘يمة͈̀͘ي͊ةاط(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
