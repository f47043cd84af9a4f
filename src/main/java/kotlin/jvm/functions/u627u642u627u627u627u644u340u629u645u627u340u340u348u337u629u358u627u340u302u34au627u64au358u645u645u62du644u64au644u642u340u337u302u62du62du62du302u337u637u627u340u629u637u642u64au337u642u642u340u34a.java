// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package kotlin.jvm.functions;

public final class u627u642u627u627u627u644u340u629u645u627u340u340u348u337u629u358u627u340u302u34au627u64au358u645u645u62du644u64au644u642u340u337u302u62du62du62du302u337u637u627u340u629u637u642u64au337u642u642u340u34a {
    public static String ا͊ق̷̀͘يةمي͈͈͊قم͈ة͈يح̂͘اة̷͈قطةاح̷͈مةا̷͈͊مماقق̀ققاا͈(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
