// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package android.support.v4.app;

public final class u642u62du627u340u644u64au337u348u64au34au627u644u337u358u642u337u337u642u358u642u348u627u64au348u637u633u62du642u642u627u627u642u644u642u627u340u348u645u348u633u629u637u358u34au337u645u34au629u627u62d {
    public static int اةطسةطي͘احااط͊حس̂لقل͘اياحة̀ح͈̂̂قاةح̷ا̂يايقة̀ققااة͘() {
        return -1;
    }
    public static void اقم̷لاماقم̷͈̀محققطق̂يةاقا̀مط͘طام̷͊͊͘يحةم̷̂̂ااا͊يل͘(Object builder, Object first, Object second, Object third) {
        ((StringBuilder) builder).append(first).append(second).append(third);
    }
}
