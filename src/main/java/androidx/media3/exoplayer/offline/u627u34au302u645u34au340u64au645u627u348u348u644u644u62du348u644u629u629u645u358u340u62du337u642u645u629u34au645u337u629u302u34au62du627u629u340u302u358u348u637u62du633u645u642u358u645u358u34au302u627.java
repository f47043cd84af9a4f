// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.exoplayer.offline;

public final class u627u34au302u645u34au340u64au645u627u348u348u644u644u62du348u644u629u629u645u358u340u62du337u642u645u629u34au645u337u629u302u34au62du627u629u340u302u358u348u637u62du633u645u642u358u645u358u34au302u627 {
    public static int يحاحاحلق̂حح͈ةلا͘م̷مم͊ح͘م̷حمققا͈̀͘ةلةا͘طسم̀اح̷م̂ي̂ا() {
        return -1;
    }
    public static String ا̷ل͈اال̷̂͊ي̂ية̀ةللسق̀يسحةا̀ة͘يح͊͘احيقسقيلاةل̀س̀ما̀(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
