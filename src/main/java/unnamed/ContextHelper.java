/*
 * Exports and imports the settings store and the history store as one JSON array, one object per
 * store. exportBackup tags each value with a type code so importBackup can restore it through the
 * matching editor method. Import pairs objects with stores by position, so the order returned by
 * stores must be the same on both sides.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** Backup of the settings and the download history as one JSON text (export and import). */
public final class ContextHelper {

    /**
     * Position 0 is the settings store and 1 the history store, in both export and import.
     */
    static SharedPreferences[] stores(Context context) {
        return new SharedPreferences[]{new SettingsStore(context).prefs, new HistoryStore2(context).prefs};
    }

    /** Each store becomes an object of key -> [type, value]; type b, i, l, f, s or set. */
    public static String exportBackup(Context context) {
        JSONArray out = new JSONArray();
        try {
            for (SharedPreferences sp : stores(context)) {
                JSONObject o = new JSONObject();
                for (Map.Entry<String, ?> e : sp.getAll().entrySet()) {
                    Object v = e.getValue();
                    // Any value that is not a boolean, int, long, float or set is written with
                    // type "s", as a String.
                    String t = v instanceof Boolean ? "b" : v instanceof Integer ? "i" : v instanceof Long ? "l"
                            : v instanceof Float ? "f" : v instanceof Set ? "set" : "s";
                    // For example, an int 5 under key "k" becomes "k": ["i", 5], and a string set
                    // becomes ["set", [..]].
                    o.put(e.getKey(), new JSONArray().put(t).put(v instanceof Set ? new JSONArray((Set<?>) v) : v));
                }
                out.put(o);
            }
        } catch (Exception ignored) {
        }
        // A failure part way is swallowed, so the text may hold fewer stores than exist, down to
        // "[]".
        return out.toString();
    }

    /** Replaces the stores' contents with the backup; throws on text that is not a backup. */
    public static void importBackup(Context context, String text) throws Exception {
        JSONArray in = new JSONArray(text.trim());
        SharedPreferences[] sp = stores(context);
        // Only as many stores as the backup has entries are restored; a one-entry backup leaves
        // the history store untouched and extra entries are ignored.
        for (int n = 0; n < sp.length && n < in.length(); n++) {
            JSONObject o = in.getJSONObject(n);
            // Clearing first removes keys absent from the backup instead of keeping them.
            SharedPreferences.Editor ed = sp[n].edit().clear();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                JSONArray tv = o.getJSONArray(k);
                // Unknown type codes fall through to putString.
                String t = tv.getString(0);
                if (t.equals("b")) ed.putBoolean(k, tv.getBoolean(1));
                else if (t.equals("i")) ed.putInt(k, tv.getInt(1));
                else if (t.equals("l")) ed.putLong(k, tv.getLong(1));
                else if (t.equals("f")) ed.putFloat(k, (float) tv.getDouble(1));
                else if (t.equals("set")) {
                    Set<String> s = new HashSet<>();
                    JSONArray a = tv.getJSONArray(1);
                    for (int i = 0; i < a.length(); i++) s.add(a.getString(i));
                    ed.putStringSet(k, s);
                } else ed.putString(k, tv.getString(1));
            }
            // A malformed entry throws before this apply, leaving that store unchanged while
            // earlier stores are already replaced.
            ed.apply();
        }
    }
}
