/*
 * Wraps one private SharedPreferences file opened from the application context. Typed getters
 * clamp out-of-range stored values or fall back to defaults, and setters store null as an empty
 * string. Key names and defaults are decoded constants built when the class loads; the bare decode
 * calls run in textual order between the field initializers, so moving them changes the order of
 * decode calls. loadSettings gathers many reads into one PlayerSettings snapshot and reuses
 * getNormalizedPath, getLocale and getToggle. The cached token lives in ConfigUtils; a copy found
 * in preferences is moved there and removed only after a ConfigUtils write succeeds.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared preferences wrapper. Keeps the preference keys and normalizes stored values.
 */
public final class SettingsStore {

    /**
     * normalizePath returns this for null input or when every segment is dropped, and
     * getNormalizedPath uses it as the default when nothing is stored.
     */
    public static final String EMPTY_VALUE = StringDecoder.decode("", "");
    /**
     * getLocale falls back to this when the stored value is missing or blank.
     */
    public static final String defaultLocale = StringDecoder.decode("", "");
    /**
     * getDecodedValue passes this default through ValueDecoder when keyLocale is absent.
     */
    public static final String defaultKeyValue = StringDecoder.decode("", "");
    /**
     * getTrimmedName returns this only when keyTrimmedName was never written, not when it holds a
     * blank value.
     */
    public static final String defaultNames = StringDecoder.decode("", "");

    // Decoded without keeping the result.
    static {
        // The result is discarded.
        StringDecoder.decode("", "");
    }

    /**
     * loadSettings reads this flag only to decide whether to make an extra int read.
     */
    public static final String keyFlagEnabled = StringDecoder.decode("", "");
    public static final String keyLegacyFlag = StringDecoder.decode("", "");
    public static final String keyShowIcons = StringDecoder.decode("", "");
    public static final String keyUseCache = StringDecoder.decode("", "");
    public static final String keyAutoSync = StringDecoder.decode("", "");
    public static final String keyBasePath = StringDecoder.decode("", "");
    public static final String keyPathPrefix = StringDecoder.decode("", "");
    /**
     * This name serves both as the ConfigUtils entry and as the preferences key of the copy being
     * moved out.
     */
    public static final String keyCachedToken = StringDecoder.decode("", "");
    public static final String keyNormalizedPath = StringDecoder.decode("", "");
    public static final String keyLocale = StringDecoder.decode("", "");
    public static final String keyToggle = StringDecoder.decode("", "");
    public static final String keyDisplayName = StringDecoder.decode("", "");
    public static final String keyAccount = StringDecoder.decode("", "");
    public static final String keyLegacyMode = StringDecoder.decode("", "");
    public static final String keyDarkTheme = StringDecoder.decode("", "");
    public static final String keyNotifications = StringDecoder.decode("", "");
    public static final String keyDebugFlag = StringDecoder.decode("", "");
    public static final String keyMaxItems = StringDecoder.decode("", "");
    public static final String keyApiHost = StringDecoder.decode("", "");
    public static final String keyCredential = StringDecoder.decode("", "");
    public static final String keyDays = StringDecoder.decode("", "");
    public static final String keyCounter = StringDecoder.decode("", "");
    public static final String keyEndpoint = StringDecoder.decode("", "");
    public static final String keyFeatureOn = StringDecoder.decode("", "");
    public static final String keyFilter = StringDecoder.decode("", "");
    public static final String keyGroup = StringDecoder.decode("", "");
    public static final String keyTrimmedName = StringDecoder.decode("", "");
    public static final String keyHistory = StringDecoder.decode("", "");
    public static final String keyIdentifier = StringDecoder.decode("", "");
    public static final String keyLastSync = StringDecoder.decode("", "");
    public static final String keyLevel = StringDecoder.decode("", "");
    public static final String keyMode = StringDecoder.decode("", "");
    public static final String keyOrder = StringDecoder.decode("", "");
    public static final String keyOwner = StringDecoder.decode("", "");
    public static final String keyPort = StringDecoder.decode("", "");
    public static final String keyPrimary = StringDecoder.decode("", "");
    public static final String keyPriority = StringDecoder.decode("", "");
    public static final String keyStoredValue = StringDecoder.decode("", "");
    public static final String keyRegion = StringDecoder.decode("", "");

    // Decoded without keeping the result.
    static {
        StringDecoder.decode("", "");
    }

    public static final String keyRetryCount = StringDecoder.decode("", "");
    public static final String keyScope = StringDecoder.decode("", "");
    public static final String keySecondary = StringDecoder.decode("", "");
    public static final String keySeed = StringDecoder.decode("", "");

    // Decoded without keeping the result.
    static {
        StringDecoder.decode("", "");
    }

    public static final String keyTertiary = StringDecoder.decode("", "");
    public static final String keyTheme = StringDecoder.decode("", "");
    public static final String keyTimeout = StringDecoder.decode("", "");
    public static final String keyUserAgent = StringDecoder.decode("", "");
    public static final String keyVersion = StringDecoder.decode("", "");
    public static final String keyLockSalt = StringDecoder.decode("", "");
    public static final String keyLockUntil = StringDecoder.decode("", "");
    public static final String keyLockAttempts = StringDecoder.decode("", "");
    public static final String prefKey56 = StringDecoder.decode("", "");
    public static final String keyTreeUri = StringDecoder.decode("", "");
    public static final String keyClipboardWatch = StringDecoder.decode("", "");
    /**
     * Keeps the application context rather than the one passed in, so the store does not hold a
     * reference to a shorter-lived context.
     */
    public final Context appContext;
    public final SharedPreferences prefs;

    public SettingsStore(Context context) {
        this.appContext = context.getApplicationContext();
        // MODE_PRIVATE limits the file to this app.
        this.prefs = appContext.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
    }

    /** Normalizes a user path: converts separators, cleans each segment and caps segment length at 80. */
    public static String normalizePath(String raw) {
        if (raw == null) return EMPTY_VALUE;
        // Backslashes become '/', the same character used to rejoin segments below.
        String input = raw.trim().replace('\\', '/');
        String[] parts = input.split(StringDecoder.decode("", ""));
        StringBuilder out = new StringBuilder();
        for (int idx = 0; idx < parts.length; idx++) {
            String seg = parts[idx];
            // Each segment is cleaned with a decoded regex replacement and then trimmed.
            seg = seg.replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", "")).trim();
            // Empty segments are dropped, so the output never has a doubled '/'.
            if (seg.length() == 0) continue;
            // Segments equal to either of the two decoded literals are skipped entirely.
            if (StringDecoder.decode("", "").equals(seg) || StringDecoder.decode("", "").equals(seg))
                continue;
            // The decoded suffix is stripped repeatedly, re-trimming each time, which can empty
            // the segment; hence the second length check.
            while (seg.endsWith(StringDecoder.decode("", "")))
                seg = seg.substring(0, seg.length() - 1).trim();
            if (seg.length() == 0) continue;
            // A segment of 85 characters keeps its first 80, and the trim may shorten it further
            // if the 80th character is a space.
            if (seg.length() > 80) seg = seg.substring(0, 80).trim();
            // A '/' goes only between kept segments, so the result has no leading or trailing
            // separator.
            if (out.length() > 0) out.append('/');
            out.append(seg);
        }
        return out.length() == 0 ? EMPTY_VALUE : out.toString();
    }

    /** Reads the stored configuration as one snapshot. */
    public final PlayerSettings loadSettings() {
        PlayerSettings settings = new PlayerSettings();
        if (!prefs.getBoolean(keyFlagEnabled, false)) {
            prefs.getInt(StringDecoder.decode("", ""), 0);
        }
        prefs.getInt(StringDecoder.decode("", ""), 0);
        // The field names do not follow the key names, so go by these assignments when mapping
        // keys to fields.
        settings.enabledFlagA = prefs.getBoolean(keyUseCache, false);
        settings.enabledFlagC = prefs.getBoolean(keyShowIcons, true);
        settings.enabledFlagD = prefs.getBoolean(keyAutoSync, true);
        settings.enabledFlagE = prefs.getBoolean(keyNormalizedPath, true);
        settings.enabledFlagF = prefs.getBoolean(keyLegacyMode, true);
        settings.disabledFlagA = prefs.getBoolean(keyDarkTheme, false);
        prefs.getBoolean(keyNotifications, true);
        settings.disabledFlagB = prefs.getBoolean(keyDebugFlag, false);
        // maxItems is read raw with a default of 20 and, unlike the int getters below, is not
        // clamped.
        settings.maxItems = prefs.getInt(keyMaxItems, 20);
        // These reuse the getters, so the snapshot gets the same normalization as single reads.
        settings.defaultLabel = getNormalizedPath();
        settings.defaultHint = getLocale();
        settings.selectedIndex = getToggle();
        settings.emptyText = prefs.getString(keyDisplayName, "");
        return settings;
    }

    /**
     * When nothing is stored the default is true.
     */
    public final boolean isEnabledFlag() {
        String k = StringDecoder.decode("", "");
        return prefs.getBoolean(k, true);
    }

    public final boolean isLegacyFlag() {
        return prefs.getBoolean(keyLegacyFlag, false);
    }

    public final boolean isFeatureOn() {
        return prefs.getBoolean(StringDecoder.decode("", ""), false);
    }

    /** Whether the lyrics saved for a track show while it plays. */
    public final boolean isActive() {
        return prefs.getBoolean(StringDecoder.decode("", ""), true);
    }

    public final int getToggle() {
        // Any stored value other than 1 gives 0; for example, 2 gives 0.
        return prefs.getInt(keyToggle, 0) == 1 ? 1 : 0;
    }

    /**
     * The default is 127 and values are clamped to 0..127: 200 gives 127 and -5 gives 0.
     */
    public final int getClampedLevel() {
        int v = prefs.getInt(StringDecoder.decode("", ""), 127);
        if (v < 0) return 0;
        if (v > 127) return 127;
        return v;
    }

    public final int getCounter() {
        int v = prefs.getInt(keyCounter, 0);
        // Out-of-range values reset to 0 rather than clamping, so 100 gives 0, not 99.
        if (v < 0 || v >= 100) return 0;
        return v;
    }

    /**
     * Values are clamped to 0..3650: 5000 gives 3650 and -1 gives 0.
     */
    public final int getClampedDays() {
        int v = prefs.getInt(StringDecoder.decode("", ""), 0);
        if (v < 0) return 0;
        return Math.min(v, 3650);
    }

    public final int getMode() {
        // Any value outside 0..3 falls back to 0.
        int v = prefs.getInt(StringDecoder.decode("", ""), 0);
        if (v < 0 || v > 3) return 0;
        return v;
    }

    public final String getNormalizedPath() {
        return normalizePath(prefs.getString(keyBasePath, EMPTY_VALUE));
    }

    public final String getLocale() {
        String v = prefs.getString(keyPathPrefix, defaultLocale);
        // Non-blank values are returned trimmed.
        return (v == null || v.trim().length() == 0) ? defaultLocale : v.trim();
    }

    /** Trimmed stored name; the default when the key was never written, empty when invalid. */
    public final String getTrimmedName() {
        // contains() separates a key that was never written (default) from one written with a bad
        // value (empty string).
        if (!prefs.contains(keyTrimmedName)) return defaultNames;
        String v = prefs.getString(keyTrimmedName, "");
        // A blank value, or one containing the decoded substring, is rejected as empty.
        if (v == null || v.trim().length() == 0 || v.contains(StringDecoder.decode("", "")))
            return "";
        return v.trim();
    }

    public final String getDecodedValue() {
        return ValueDecoder.decode(prefs.getString(keyLocale, defaultKeyValue));
    }

    public final String getStoredValue() {
        String v = prefs.getString(keyStoredValue, "");
        // The null guard means callers always get a string.
        return v != null ? v : "";
    }

    public final void saveStoredValue(String value) {
        prefs.edit().putString(keyStoredValue, value == null ? "" : value).apply();
    }

    /**
     * Resolves the token. The value from ConfigUtils is preferred; an existing value in
     * normal preferences is moved over and removed once ConfigUtils accepts the write.
     */
    public final String resolveSecureToken() {
        // The length of the result is read directly, so readValue must not return null.
        String cached = ConfigUtils.readValue(appContext, keyCachedToken);
        if (cached.length() > 0) return cached;
        String legacy = prefs.getString(keyCachedToken, "");
        if (legacy == null || legacy.length() == 0) return "";
        String normalized = legacy.trim();
        // The preferences copy is removed only after a successful write, so a failed write leaves
        // it to be moved on the next call; the value is returned either way.
        if (ConfigUtils.writeValue(appContext, keyCachedToken, normalized)) {
            prefs.edit().remove(keyCachedToken).apply();
        }
        return normalized;
    }

    /**
     * Writes the token through ConfigUtils; on success drops the copy in normal preferences
     * and records or clears the save time.
     */
    public final boolean storeValidatedKey(String value) {
        // Null becomes an empty string, and storing an empty string clears the save time.
        String normalized = (value == null) ? "" : value.trim();
        boolean ok = ConfigUtils.writeValue(appContext, keyCachedToken, normalized);
        SharedPreferences.Editor ed = prefs.edit();
        // When the write fails the editor stays empty, and the apply below commits nothing.
        if (ok) {
            ed.remove(keyCachedToken);
            if (normalized.length() > 0) {
                // Records the save time in epoch milliseconds.
                ed.putLong(StringDecoder.decode("", ""), System.currentTimeMillis());
            } else {
                ed.remove(StringDecoder.decode("", ""));
            }
        }
        ed.apply();
        return ok;
    }

    public final void saveValue(String value) {
        prefs.edit().putString(StringDecoder.decode("", ""), value == null ? "" : value).apply();
    }

    public final void saveThreeValues(String basePath, String hint, String value) {
        // The three values are written in a different order from the parameters (hint, then
        // basePath, then value) and committed together in a single apply.
        prefs.edit().putString(StringDecoder.decode("", ""), hint == null ? "" : hint).putString(StringDecoder.decode("", ""), basePath == null ? "" : basePath).putString(StringDecoder.decode("", ""), value == null ? "" : value).apply();
    }
}
