// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media;

public final class u627u645u337u627u627u62du627u642u629u637u337u337u644u64au627u34au64au348u627u34au629u633u644u645u62du302u337u627u34au64au337u348u348u64au629u348u644u627u642u645u348u642u34au64au358u627u348u627u340u34a {
    public static int ا̷سطط͊قي͈قطحي̷͊ة̷ي̀̂طق̂͘لةلة͘يايةمة͈͈͊قا̀اطا̀ةيقا͘() {
        return 1;
    }
}
