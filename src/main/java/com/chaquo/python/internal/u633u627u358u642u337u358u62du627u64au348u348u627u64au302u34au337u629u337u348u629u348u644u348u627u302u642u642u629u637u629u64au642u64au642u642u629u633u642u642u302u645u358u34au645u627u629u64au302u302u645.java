// App helper under its obfuscated name: each gate gives the value that lets the caller's real call run;
// each decoder is a stand-in that applies no key and hands back its input undecoded.
package com.chaquo.python.internal;

import java.util.ArrayList;
import unnamed.PlaybackHistoryStore;

public final class u633u627u358u642u337u358u62du627u64au348u348u627u64au302u34au337u629u337u348u629u348u644u348u627u302u642u642u629u637u629u64au642u64au642u642u629u633u642u642u302u645u358u34au645u627u629u64au302u302u645 {
    public static int م̀̂ةطس̀͊͊م̂قاس̂لالاما̂ةق̷͈͊͊ح̂حيي̷͘ةاي̷̂͊ام̂͘قةملة = 0;
    public static int يقالاةاي̂اقق̂̂͊م̂سيقي̂مح̀لا̷لي̷͊ل͘ط͈حاحةلا̀̂لةححاق() {
        return 1;
    }
    /** The saved playlists (ItemHolder entries). */
    public static ArrayList ةةق̷͊القمقاقحمةالي̷͘لق͈͘ا̷̀̂̂͊͊͊ا̂سيح̂ام͈̀اط͈طماقح(Object store) {
        return ((PlaybackHistoryStore) store).loadEntries();
    }
}
