// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.exoplayer.scheduler;

public final class u637u629u627u64au637u62du337u64au644u645u34au34au62du633u645u644u302u337u645u64au34au642u644u644u642u629u642u358u337u645u302u637u62du627u302u302u627u637u358u34au633u644u348u337u627u627u642u627u337u629 {
    public static int يق̂ا̷̀مق͘ةقق̷̂͊̂͘͘سم̂͊لق͊ةسقلام͈لااقا͈͘͘͘مة͘لس̷̂قح() {
        return 0;
    }
    public static int طق̂ق̀̂ح̷͈͈͈̀͘الامة͈̀حق̷ملقةل̷͈̀͘͘ق͘ما̷͈ا̷ققق̷̀لاي͘() {
        return 1;
    }
    public static String حيل̷ي͘قةاقل͊ة̷͈س̂اةسا͈ااة͘ةلل̂يي͊ا̷͊م͘م̷ااا͘ققم͊͊͘(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
