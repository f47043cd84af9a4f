// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.exoplayer.scheduler;

public final class u629u627u358u358u629u337u627u34au637u642u629u64au629u340u627u627u34au348u64au337u629u64au340u645u645u642u302u642u629u340u340u34au348u34au348u644u642u358u337u302u627u348u642u64au302u358u64au642u340u340 {
    public static int ا̷ة̀̂س͘لط͊لقيم͊ما̂ة̷̷̷̂̀̂̀͘قمط͊ايا̷͊͊̂̂̂͘يقق͊ح͈͘͘͘() {
        return 1;
    }
    public static String قاس̀ايطةةيم̂ةسح͘ق͈مل̷͊ي̂حق̀ا͊ل̀͊اطة͈͊مل̀حااا͊مةحقق(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
