package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps tokens and service keys in their own private preference file, apart from the settings. */
public final class ConfigUtils {
    public static final String PREFS_NAME = "secure_config";
    static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when none. */
    public static String readValue(Context context, String key) {
        try {
            String v = store(context).getString(key, "");
            return v == null ? "" : v;
        } catch (Exception e) {
            return "";
        }
    }

    /** Stores the value (an empty value removes it); true once written. */
    public static boolean writeValue(Context context, String key, String value) {
        SharedPreferences.Editor ed = store(context).edit();
        if (value == null || value.length() == 0) ed.remove(key);
        else ed.putString(key, value);
        return ed.commit();
    }
}
