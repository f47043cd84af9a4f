// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package androidx.media3.session.legacy;

public final class u629u627u642u64au644u627u337u642u302u633u358u627u34au302u627u302u62du337u627u337u645u642u627u627u642u627u644u348u34au34au645u348u358u644u62du340u34au358u642u642u644u633u358u340u629u358u627u348u645u645 {
    public static int حقااح̷͈ايلق̷ح͈͘مس͈ة͊̂ا̷͈͈͊̀م͈ياا͈͘اسقا͊قسقق̷ا̷ملا͊() {
        return 1;
    }
}
