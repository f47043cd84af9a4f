// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.exoplayer.video.spherical;

public final class u62du644u645u302u629u627u358u340u642u629u348u340u642u348u302u62du34au34au64au340u642u348u358u302u645u302u629u62du62du302u629u627u642u64au340u629u34au62du62du644u645u348u645u302u340u642u34au34au64au62d {
    public static int ا͈̂͘ا̷ا͈لااا͈ح̷ةيقط͊ةق͈̀͊يي͈ةااةسال͘ة̷͊͊احق͘ا͘͘ققل() {
        return 1;
    }
    public static String م͊سا̀̂͊قلا̷حي͘ما͘السا̀̀ا̷̂حح͊يلح͈̂ةممة͈ي͊͘ا̷لايةمل(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
