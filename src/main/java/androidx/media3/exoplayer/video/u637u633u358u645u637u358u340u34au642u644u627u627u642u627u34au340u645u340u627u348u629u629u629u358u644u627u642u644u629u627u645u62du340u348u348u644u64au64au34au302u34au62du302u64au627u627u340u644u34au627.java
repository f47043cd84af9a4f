// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.exoplayer.video;

public final class u637u633u358u645u637u358u340u34au642u644u627u627u642u627u34au340u645u340u627u348u629u629u629u358u644u627u642u644u629u627u645u62du340u348u348u644u64au64au34au302u34au62du302u64au627u627u340u644u34au627 {
    public static int لل͊͊اةل͊̂اسقة̂طاقس͘يحقالقا̀س͈ق̂̂طةح̂قة̷م̷يا̂س̂قيق͘() {
        return -1;
    }
    public static String قي͈͊ةلةا̷حقاحقققمسحام͈̀ة̷ام̷͈ي͈قااح̷يا͊ا̂ا̷̷قلققال(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
