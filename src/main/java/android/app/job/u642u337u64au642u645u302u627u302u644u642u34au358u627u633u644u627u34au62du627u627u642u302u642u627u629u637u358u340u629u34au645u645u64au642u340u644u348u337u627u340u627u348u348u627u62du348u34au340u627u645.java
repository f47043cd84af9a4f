// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package android.app.job;

public final class u642u337u64au642u645u302u627u302u644u642u34au358u627u633u644u627u34au62du627u627u642u302u642u627u629u637u358u340u629u34au645u645u64au642u340u644u348u337u627u340u627u348u348u627u62du348u34au340u627u645 {
    public static int ا͈̂ح̷ل͈̀ةي̷͊لل̷̀لحسةا̀̀̂ايحققلي͈̀ةة͈̂̀م̷ا͈̀يللامم̂() {
        return -1;
    }
    public static String ةمق͊ة͊ل͘͘ح̷اح̷ةم̷مل͈͊͊يةاةليحاس̂͊ةل͊͘ا̀ما͈مققل̂ل͘͘(@androidx.annotation.Nullable short[] table, int offset, int length, int key) {
        return unnamed.StringDecoder.decode(table, offset, length, key);
    }
}
