// App gate under its obfuscated name: gives the value that lets the caller's real call run.
package androidx.media3.exoplayer.dash;

public final class u633u645u348u34au633u642u645u64au627u627u34au64au627u358u302u34au302u302u627u627u645u302u340u337u642u302u627u642u637u62du627u627u627u629u629u64au637u633u645u627u348u337u34au642u627u348u644u642u627u348 {
    public static int يا̀ا͈ق̂لمل̀ق͈طيحل̂لحل̂͊ة͊ي̷͈ق͊ل͈͈ةقس̂ة͊̂͘طمق͘لة͈͊ل() {
        return 1;
    }
}
