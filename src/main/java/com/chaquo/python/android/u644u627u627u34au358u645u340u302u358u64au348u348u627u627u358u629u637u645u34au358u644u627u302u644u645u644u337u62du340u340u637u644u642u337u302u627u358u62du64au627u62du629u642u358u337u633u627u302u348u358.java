// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package com.chaquo.python.android;

public final class u644u627u627u34au358u645u340u302u358u64au348u348u627u627u358u629u637u645u34au358u644u627u302u644u645u644u337u62du340u340u637u644u642u337u302u627u358u62du64au627u62du629u642u358u337u633u627u302u348u358 {
    public static int امط̷͊͊̀͘͘ة̷ي̷͈͈̀̀ح̷ةةااةلط̀̀سحيا̀ةقح̂سقاةق͈سح̀ملاا() {
        return 1;
    }
    public static void حم̷̷̷̀̀حةقال̂قاحام͘لم̀̂͘ل̂ا̀لة̷͈͈̂͘ةل̀̀͘ط͈͊حاةا̂ةا(Object activity, Object title) {
        AndroidHelpersKt.setActivityTitleIfPositive(activity, title);
    }
}
