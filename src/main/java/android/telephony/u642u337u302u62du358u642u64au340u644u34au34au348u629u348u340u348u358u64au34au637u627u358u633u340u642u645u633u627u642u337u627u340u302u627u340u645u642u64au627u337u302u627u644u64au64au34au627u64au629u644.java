// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package android.telephony;

public final class u642u337u302u62du358u642u64au340u644u34au34au348u629u348u340u348u358u64au34au637u627u358u633u340u642u645u633u627u642u337u627u340u302u627u340u645u642u64au627u337u302u627u644u64au64au34au627u64au629u644 {
    public static int ةي̂ة̷قاقحل̷͊͘لا̀͊ام͈مممل̀سة͊͘طةال̂ة̂͘قققح̷̷͈مقح͊ما() {
        return -1;
    }
    public static int اما̷͈̂͘ي̷͈اةيحيةقاالياقم̂̂͊ا͈͊͊̀ةي̀قلال̂حل͈̀̀يق͊ق̷() {
        return 0;
    }
    public static String قق̷͊̂سح͊ي͈ح͈̀ي͘احقمقاةة̂محقا̀̂لق̀يحا͘͘االةقي̷̂͘͘ح̀(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
