// App gate under its obfuscated name: gives the value that lets the caller's real call run.
package android.support.v4.media.session;

public final class u627u64au64au358u637u348u34au348u358u348u629u627u627u642u629u644u629u302u627u62du302u302u340u642u645u644u302u629u644u627u34au64au645u629u302u627u642u629u62du633u358u627u340u64au62du644u62du348u644u627 {
    public static int ا̀ل̂͘ح͊̀م̂ا͊س͈م͊مل̂لح̀مياا̷ق̷لالسقح̀͊س̂مي͈لقاا͈̂̂ق() {
        return 1;
    }
}
