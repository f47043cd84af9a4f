/*
 * Keeps small records in one SharedPreferences file: per-key counts and running totals, integer
 * values paired with timestamp keys under a size limit, and JSON lists of strings or of named
 * url/title groups. The mode fixed at construction picks the file and, in saveEntries and
 * loadEntries, the list format. JSON errors are swallowed, so loaders return what was read before
 * the failure. Each write is a single edit committed with apply().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lantario.sunodl.media.PlayerService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlaybackHistoryStore {
    /**
     * Mode 1 makes saveEntries write grouped objects and mode 0 makes loadEntries read plain
     * strings; every other value takes their default branches.
     */
    public final int mode;
    public final SharedPreferences prefs;

    /**
     * Modes 1, 3 and 4 each open their own decoded file name, mode 4 through the application
     * context; 0 and any other value use the default file.
     */
    public PlaybackHistoryStore(Context ctx, int mode) {
        this.mode = mode;
        switch (this.mode) {
            case 1:
                this.prefs = ctx.getSharedPreferences(StringDecoder.decode("", ""), 0);
                return;
            case 3:
                this.prefs = ctx.getSharedPreferences(StringDecoder.decode("", ""), 0);
                return;
            case 4:
                this.prefs = ctx.getApplicationContext().getSharedPreferences(StringDecoder.decode("", ""), 0);
                return;
            default:
                this.prefs = ctx.getSharedPreferences(StringDecoder.decode("", ""), 0);
                return;
        }
    }

    /**
     * Store for the playback service, fixed to mode 2 and opened through the service's application
     * context.
     */
    public PlaybackHistoryStore(PlayerService playerService) {
        this.mode = 2;
        this.prefs = playerService.getApplicationContext().getSharedPreferences(StringDecoder.decode("", ""), 0);
    }

    /**
     * Derives the companion key holding the storage time of s; remove2 deletes it alongside s and
     * putWithEviction reads it to find the oldest entry.
     */
    public static String timestampKey(final String s) {
        return DecodedConcat.joinDecoded("", "", new StringBuilder(), s);
    }

    /**
     * Picks the largest binary unit the value reaches and truncates with integer division: 1536
     * gives 1 with the second suffix, 1048575 gives 1023 with that same suffix.
     */
    public static String formatSize(final long n) {
        if (n < 1024L) {
            return DecodedConcat.appendDecoded("", "", new StringBuilder().append(n));
        }
        if (n < 1048576L) {
            return n / 1024L + StringDecoder.decode("", "");
        }
        if (n < 1073741824L) {
            return n / 1048576L + StringDecoder.decode("", "");
        }
        return n / 1073741824L + StringDecoder.decode("", "");
    }

    /**
     * Builds a fresh seven-element array on each call, so callers may change it.
     */
    public static String[] getDefaultKeys() {
        return new String[]{
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
        };
    }

    /**
     * Removes s and its timestamp key in one edit; null or empty names do nothing.
     */
    public void remove2(final String s) {
        if (s != null && s.length() != 0) {
            this.prefs.edit().remove(s).remove(timestampKey(s)).apply();
        }
    }

    /**
     * Adds one to the count for s and n to its running total, reading both through getCount and
     * getTimestamp first, and records the current time under a fixed decoded key.
     */
    public void recordUsage(final String s, final long n) {
        this.prefs.edit()
                .putInt(DecodedConcat.joinDecoded("", "", new StringBuilder(), s), this.getCount(s) + 1)
                .putLong(DecodedConcat.joinDecoded("", "", new StringBuilder(), s), this.getTimestamp(s) + n)
                .putLong(StringDecoder.decode("", ""), System.currentTimeMillis())
                .apply();
    }

    /**
     * Mode 1 expects ItemHolder elements and writes each as an object with its name and parallel
     * url and title arrays; other modes put the elements straight into a JSON array.
     */
    public void saveEntries(final ArrayList list) {
        switch (this.mode) {
            case 1: {
                final JSONArray jsonArray2 = new JSONArray();
                // A failure keeps the entries converted so far and still saves them
                try {
                    for (int j = 0; j < list.size(); ++j) {
                        final ItemHolder item = (ItemHolder) list.get(j);
                        final JSONObject obj = new JSONObject();
                        obj.put(StringDecoder.decode("", ""), item.name);
                        final JSONArray jsonArray3 = new JSONArray();
                        final JSONArray jsonArray4 = new JSONArray();
                        int i2 = 0;
                        while (i2 < item.urls.size()) {
                            jsonArray3.put(item.urls.get(i2));
                            Object value;
                            // Missing titles are padded with empty strings and titles past the
                            // last url are dropped, so both arrays have the same length.
                            if (i2 < item.titles.size()) {
                                value = item.titles.get(i2);
                            }
                            else {
                                value = "";
                            }
                            jsonArray4.put(value);
                            ++i2;
                        }
                        obj.put(StringDecoder.decode("", ""), jsonArray3);
                        obj.put(StringDecoder.decode("", ""), jsonArray4);
                        jsonArray2.put(obj);
                    }
                }
                catch (Exception ex) {}
                this.prefs.edit().putString(StringDecoder.decode("", ""), jsonArray2.toString()).apply();
                return;
            }
            default: {
                final JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < list.size(); ++i) {
                    jsonArray.put(list.get(i));
                }
                this.prefs.edit().putString(StringDecoder.decode("", ""), jsonArray.toString()).apply();
                return;
            }
        }
    }

    /**
     * Reads the list through loadEntries, removes the first match of s or else inserts s at index
     * 0, then writes the list back as a JSON array.
     */
    public void toggleRecent(final String s) {
        final ArrayList entries = this.loadEntries();
        if (entries.contains(s)) {
            entries.remove(s);
        }
        else {
            entries.add(0, s);
        }
        final JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < entries.size(); ++i) {
            jsonArray.put(entries.get(i));
        }
        this.prefs.edit().putString(StringDecoder.decode("", ""), jsonArray.toString()).apply();
    }

    /**
     * Stores n under s with the current time, unless n is below 1000, in which case s and its
     * timestamp are removed instead.
     */
    public void putWithEviction(final String s, final int n) {
        if (s != null && s.length() != 0) {
            if (n < 1000) {
                this.remove2(s);
                return;
            }
            final SharedPreferences prefs = this.prefs;
            prefs.edit().putInt(s, n).putLong(timestampKey(s), System.currentTimeMillis()).apply();
            try {
                // apply() updates the in-memory map at once, so this snapshot already includes the
                // entry just written.
                final Map<String, ?> all = prefs.getAll();
                int i = 0;
                final Iterator<? extends Map.Entry<String, ?>> iterator = all.entrySet().iterator();
                while (iterator.hasNext()) {
                    // Keys with the decoded prefix are skipped here and below, so only the other
                    // keys count toward the limit and compete for eviction.
                    if (!iterator.next().getKey().startsWith(StringDecoder.decode("", ""))) {
                        ++i;
                    }
                }
                // Past the limit, drop the entry with the oldest timestamp
                if (i > 400) {
                    // Only one key is evicted per call: 401 counted keys drop to 400, but 402 stay
                    // at 401.
                    String s2 = null;
                    long max = Long.MAX_VALUE;
                    for (final Map.Entry<String, ?> entry : all.entrySet()) {
                        final String s3 = entry.getKey();
                        if (s3.startsWith(StringDecoder.decode("", ""))) {
                            continue;
                        }
                        // A missing or non-Long timestamp reads as 0, so such a key is evicted
                        // before any dated one.
                        final Object value = all.get(timestampKey(s3));
                        long longValue;
                        if (value instanceof Long) {
                            longValue = (Long) value;
                        }
                        else {
                            longValue = 0L;
                        }
                        // Strict comparison keeps the first key seen among equal timestamps, so
                        // map iteration order decides ties.
                        if (longValue >= max) {
                            continue;
                        }
                        s2 = s3;
                        max = longValue;
                    }
                    if (s2 != null) {
                        this.remove2(s2);
                    }
                }
            }
            catch (Exception ex) {}
        }
    }

    public int getCount(final String s) {
        return this.prefs.getInt(
                DecodedConcat.joinDecoded("", "", new StringBuilder(), s),
                0
        );
    }

    public long getTimestamp(final String s) {
        return this.prefs.getLong(
                DecodedConcat.joinDecoded("", "", new StringBuilder(), s),
                0L
        );
    }

    /**
     * Trims each element, drops its first character when it starts with a decoded prefix, and
     * skips empty results and repeats while keeping first-seen order. A parse error returns the
     * items gathered so far.
     */
    public ArrayList loadRecent() {
        final ArrayList list = new ArrayList();
        try {
            final JSONArray jsonArray = new JSONArray(
                    this.prefs.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            );
            for (int i = 0; i < jsonArray.length(); ++i) {
                String s = jsonArray.optString(i, "").trim();
                if (s.startsWith(StringDecoder.decode("", ""))) {
                    s = s.substring(1);
                }
                if (s.length() > 0 && !list.contains(s)) {
                    list.add(s);
                }
            }
        }
        catch (Exception ex) {}
        return list;
    }

    /**
     * Mode 0 reads each element as a string; other modes build ItemHolder instances from objects.
     * A parse error or a non-object element stops reading and returns the items built so far.
     */
    public ArrayList loadEntries() {
        switch (this.mode) {
            case 0: {
                final ArrayList list = new ArrayList();
                try {
                    final JSONArray jsonArray = new JSONArray(
                            this.prefs.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    );
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        list.add(jsonArray.optString(i));
                    }
                }
                catch (Exception ex) {}
                return list;
            }
            default: {
                final ArrayList list2 = new ArrayList();
                try {
                    final JSONArray jsonArray2 = new JSONArray(
                            this.prefs.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    );
                    for (int j = 0; j < jsonArray2.length(); ++j) {
                        final JSONObject jsonObject = jsonArray2.getJSONObject(j);
                        final ItemHolder item = new ItemHolder();
                        item.name = jsonObject.optString(StringDecoder.decode("", ""));
                        final JSONArray optJSONArray = jsonObject.optJSONArray(StringDecoder.decode("", ""));
                        final JSONArray optJSONArray2 = jsonObject.optJSONArray(StringDecoder.decode("", ""));
                        // Without a url array the item is still added, with nothing put in its
                        // urls or titles.
                        if (optJSONArray != null) {
                            for (int k = 0; k < optJSONArray.length(); ++k) {
                                item.urls.add(optJSONArray.optString(k));
                                String s;
                                if (optJSONArray2 != null) {
                                    // optString gives an empty string past the end of the title
                                    // array, so titles always match urls in count.
                                    s = optJSONArray2.optString(k);
                                }
                                else {
                                    s = "";
                                }
                                item.titles.add(s);
                            }
                        }
                        list2.add(item);
                    }
                }
                catch (Exception ex2) {}
                return list2;
            }
        }
    }
}
