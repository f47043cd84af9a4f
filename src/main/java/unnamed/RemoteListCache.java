/*
 * Builds two name lists, primary and secondary, for callers. Each getter merges, in order, an
 * extra entry, a lazily created cache seeded from fixed defaults, and the defaults again. It does
 * this through a LinkedHashSet, so a duplicate keeps its first place. The first call for each list
 * also starts a daemon thread running a BackgroundTask, and the static fetch methods download a
 * JSON array and pull names from it. All state is static and shared, and the synchronized getters
 * lock on the class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class RemoteListCache {
    public static final String secondaryUrl = StringDecoder.decode("", "");
    public static final String primaryUrl = StringDecoder.decode("", "");

    public static final String[] secondaryDefaults = {
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
    };
    public static final String[] primaryDefaults = {
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
    };

    public static String extraSecondary = "", extraPrimary = "";

    public static ArrayList cachedNames;
    public static boolean primaryThreadStarted, secondaryThreadStarted;
    public static ArrayList secondaryNames;

    /**
     * Null becomes empty, and one trailing character is dropped per pass while the string still
     * ends with the decoded suffix.
     */
    public static String normalize(String entry) {
        String cleaned = entry == null ? "" : entry.trim();
        while (cleaned.endsWith(StringDecoder.decode("", ""))) 
            cleaned = cleaned.substring(0, cleaned.length() - 1);
        return cleaned;
    }

    /**
     * Only non-empty values with the decoded prefix are kept, and the set drops repeats without
     * changing the earlier order.
     */
    public static void addIfValid(LinkedHashSet list, String entry) {
        String value = normalize(entry);
        if (value.length() > 0 && value.startsWith(StringDecoder.decode("", "")))
            list.add(value);
    }

    /**
     * Same filter as addIfValid, but for a list, so duplicates are found with a linear contains
     * scan.
     */
    public static void addUnique(String value, ArrayList list) {
        String entry = normalize(value);
        if (entry.length() > 0 && entry.startsWith(StringDecoder.decode("", "")))
            if (!list.contains(entry)) 
                list.add(entry);
    }

    public static ArrayList fetchFlatNames() {
        ArrayList names = new ArrayList();
        try {
            String data = null;
            HashMap headers = new HashMap();
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            PooledHolder result = HttpClient2.fetchWithFallback(secondaryUrl, headers, 9000);
            // A body not starting with '[' is not a JSON array, so an empty list is returned
            // without parsing.
            if (((String) result.storage).length() == 0 || ((String) result.storage).charAt(0) != '[') 
                return names;
            data = (String) result.storage;
            JSONArray array = new JSONArray(data);
            int index = 0;
            while (index < array.length()) {
                JSONObject obj = array.optJSONObject(index);
                String value;
                if (obj != null) {
                    value = obj.optString(StringDecoder.decode("", ""), "");
                    // Fetched names are normalized here but not prefix-filtered or deduplicated.
                    if (value.length() > 0) 
                        names.add(normalize(value));
                }
                index = index + 1;
            }
        } catch (Exception ignored) {
        }
        // Any exception, including malformed JSON partway through the array, ends parsing and
        // returns the names gathered so far.
        return names;
    }

    public static ArrayList fetchNestedNames() {
        ArrayList names = new ArrayList();
        try {
            HashMap headers = new HashMap();
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            PooledHolder result = HttpClient2.fetchWithFallback(primaryUrl, headers, 9000);
            if (((String) result.storage).length() == 0 || ((String) result.storage).charAt(0) != '[') 
                return names;
            JSONArray wrapper = new JSONArray((String) result.storage);
            int index = 0;
            while (index < wrapper.length()) {
                JSONArray row = wrapper.optJSONArray(index);
                // Rows are arrays whose second element is an object. A name is taken only when
                // that object's decoded boolean flag is true, and short or non-array rows are
                // skipped.
                if (row != null && row.length() >= 2) {
                    JSONObject obj = row.optJSONObject(1);
                    if (obj != null && obj.optBoolean(StringDecoder.decode("", ""), false)) {
                        String value = obj.optString(StringDecoder.decode("", ""), "");
                        if (value.length() > 0) 
                            names.add(normalize(value));
                    }
                }
                index = index + 1;
            }
        } catch (Exception ignored) {
        }
        return names;
    }

    public static synchronized ArrayList getSecondaryNames() {
        LinkedHashSet combined = new LinkedHashSet();
        addIfValid(combined, null);
        addIfValid(combined, extraSecondary);
        // The cache is created once from the defaults, and the separate flag stops a second thread
        // from starting while it stays set.
        if (secondaryNames == null) {
            secondaryNames = new ArrayList<String>();
            for (String item : secondaryDefaults) addUnique(item, secondaryNames);
            if (!secondaryThreadStarted) {
                secondaryThreadStarted = true;
                Thread job = new Thread(new BackgroundTask(0), StringDecoder.decode("", ""));
                job.setDaemon(true);
                job.start();
            }
        }
        for (int index = 0; index < secondaryNames.size(); index++) 
            addIfValid(combined, (String) secondaryNames.get(index));
        // Defaults are merged last, so each one that passes the filter is present even if the
        // cache lacks it. For example, with extra X, cache [A, B] and defaults [B, C], all passing
        // the filter, the result is [X, A, B, C].
        for (String fallback : secondaryDefaults) addIfValid(combined, fallback);
        return new ArrayList(combined);
    }

    public static synchronized ArrayList getPrimaryNames() {
        LinkedHashSet combined = new LinkedHashSet();
        addIfValid(combined, extraPrimary);
        // Same lazy seeding and one-time thread start as the secondary list, using
        // BackgroundTask(1).
        if (cachedNames == null) {
            cachedNames = new ArrayList<String>();
            for (String item : primaryDefaults) addUnique(item, cachedNames);
            if (!primaryThreadStarted) {
                primaryThreadStarted = true;
                Thread job = new Thread(new BackgroundTask(1), StringDecoder.decode("", ""));
                job.setDaemon(true);
                job.start();
            }
        }
        for (int index = 0; index < cachedNames.size(); index++) 
            addIfValid(combined, (String) cachedNames.get(index));
        for (String fallback : primaryDefaults) addIfValid(combined, fallback);
        return new ArrayList(combined);
    }
}
