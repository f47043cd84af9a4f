/*
 * Keeps a list of track records as one JSON array string in private SharedPreferences under
 * storageKey, with each record identified by its file path. Every method reads the whole array and
 * parses it, and the mutating ones then edit it and write it back with apply(). Those mutating
 * methods are synchronized on the instance so their read-modify-write cycles cannot interleave,
 * while loadEntries and findEntry read without the lock. Parse and write errors are swallowed, so
 * an unparseable stored value makes loadEntries return an empty list and makes edits do nothing.
 * isUriAccessible decides which records removeInaccessible keeps.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.lantario.sunodl.ui.MainActivity;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HistoryStore2 {
    public static final String storageKey;
    /**
     * Taken from the application context, so holding this store does not keep the caller's
     * activity alive.
     */
    public final SharedPreferences prefs;

    static {
        StringDecoder.decode("", "");
        storageKey = StringDecoder.decode("", "");
    }

    public HistoryStore2(Context context) {
        this.prefs =
                context.getApplicationContext().getSharedPreferences(
                        StringDecoder.decode("", ""),
                        Context.MODE_PRIVATE
                );
    }

    /**
     * Passes blank album, artist and genre and year 0. For a path already stored, putIfMissing
     * ignores the blanks and year 0 is never written, so at most an empty title gets filled. For a
     * new path, a record is created with these empty values.
     */
    public final synchronized void saveEntry(String title, String filePath) {
        upsertEntry(title, filePath, "", "", "", 0);
    }
    /**
     * Parses the full list on each call and scans it linearly, returning the first record whose
     * path matches. A null or empty path returns null without touching preferences.
     */
    public final TrackInfo4 findEntry(String filePath) {
        if (filePath == null || filePath.length() == 0) return null;
        final ArrayList<TrackInfo4> entries = loadEntries();
        for (int i = 0; i < entries.size(); i++) {
            if (filePath.equals(entries.get(i).filePath)) return entries.get(i);
        }
        return null;
    }

    /**
     * Missing string fields become "" and a missing year becomes 0. If an element is not a JSON
     * object, getJSONObject throws and the loop stops, but the records parsed before it are still
     * returned.
     */
    public final ArrayList<TrackInfo4> loadEntries() {
        final ArrayList<TrackInfo4> out = new ArrayList<>();
        try {
            final String raw = prefs.getString(storageKey, StringDecoder.decode("", ""));
            final JSONArray array = new JSONArray(raw);
            for (int i = 0; i < array.length(); i++) {
                final JSONObject item = array.getJSONObject(i);
                final String filePath = item.optString(StringDecoder.decode("", ""), "");
                // Records without a path are skipped, in line with upsertEntry, which never stores
                // one.
                if (filePath.length() == 0) continue;
                final TrackInfo4 track =
                        new TrackInfo4(item.optString(StringDecoder.decode("", ""), ""), filePath);
                track.artist = item.optString(StringDecoder.decode("", ""), "");
                track.album = item.optString(StringDecoder.decode("", ""), "");
                track.genre = item.optString(StringDecoder.decode("", ""), "");
                track.year = item.optInt(StringDecoder.decode("", ""), 0);
                out.add(track);
            }
        } catch (Exception ignored) {
        }
        return out;
    }

    /**
     * Rebuilds the array without every record whose path matches, so duplicates are removed too.
     * The result is written back even when nothing matched.
     */
    public final synchronized void removeEntry(String filePath) {
        if (filePath == null || filePath.length() == 0) return;
        try {
            final String raw = prefs.getString(storageKey, StringDecoder.decode("", ""));
            final JSONArray array = new JSONArray(raw);
            final JSONArray out = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                final JSONObject item = array.getJSONObject(i);
                if (!filePath.equals(item.optString(StringDecoder.decode("", ""), ""))) {
                    out.put(item);
                }
            }
            prefs.edit().putString(storageKey, out.toString()).apply();
        } catch (Exception ignored) {
        }
    }

    /**
     * If a record with this path exists, only its blank text fields take the new trimmed values,
     * and the year is overwritten only when positive. For example, stored album "X" and artist ""
     * with a call passing album "Y" and artist " Z " gives album "X" and artist "Z". Only the
     * first matching record is updated. Otherwise a new record is appended.
     */
    public final synchronized void upsertEntry(
            String title, String filePath, String album, String artist, String genre, int year) {
        if (filePath == null || filePath.length() == 0) return;
        try {
            final String raw = prefs.getString(storageKey, StringDecoder.decode("", ""));
            final JSONArray array = new JSONArray(raw);

            for (int i = 0; i < array.length(); i++) {
                final JSONObject item = array.getJSONObject(i);
                if (filePath.equals(item.optString(StringDecoder.decode("", ""), ""))) {
                    putIfMissing(StringDecoder.decode("", ""), title, item);
                    putIfMissing(StringDecoder.decode("", ""), album, item);
                    putIfMissing(StringDecoder.decode("", ""), artist, item);
                    putIfMissing(StringDecoder.decode("", ""), genre, item);
                    if (year > 0) item.put(StringDecoder.decode("", ""), year);
                    array.put(i, item);
                    prefs.edit().putString(storageKey, array.toString()).apply();
                    return;
                }
            }

            // A new record gets "" for any null text and stores the creation time in milliseconds.
            // Appending at the end keeps the array oldest-first, which is why trimming removes
            // index 0.
            final JSONObject created = new JSONObject();
            created.put(StringDecoder.decode("", ""), title == null ? "" : title);
            created.put(StringDecoder.decode("", ""), filePath);
            created.put(StringDecoder.decode("", ""), album == null ? "" : album);
            created.put(StringDecoder.decode("", ""), artist == null ? "" : artist);
            created.put(StringDecoder.decode("", ""), genre == null ? "" : genre);
            created.put(StringDecoder.decode("", ""), year);
            created.put(StringDecoder.decode("", ""), System.currentTimeMillis());
            array.put(created);

            // Keep only the newest entries.
            while (array.length() > 5000) array.remove(0);
            prefs.edit().putString(storageKey, array.toString()).apply();
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes the trimmed value only when the value is non-blank and the object's current value for
     * the key is missing or only whitespace, so existing data is never overwritten.
     */
    public static void putIfMissing(String key, String value, JSONObject object) {
        if (value == null || value.trim().length() == 0) return;
        final String current = object.optString(key, "");
        if (current != null && current.trim().length() != 0) return;
        try {
            object.put(key, value.trim());
        } catch (Exception ignored) {
        }
    }

    /**
     * Drops records with an empty path or whose URI cannot be opened, and writes only if something
     * was dropped. Each record may cost a file check or a stream open on the calling thread.
     */
    public final synchronized void removeInaccessible(MainActivity context) {
        try {
            final String raw = prefs.getString(storageKey, StringDecoder.decode("", ""));
            final JSONArray array = new JSONArray(raw);
            final JSONArray out = new JSONArray();
            boolean changed = false;
            for (int i = 0; i < array.length(); i++) {
                final JSONObject item = array.getJSONObject(i);
                final String filePath = item.optString(StringDecoder.decode("", ""), "");
                if (filePath.length() > 0 && isUriAccessible(context, filePath)) {
                    out.put(item);
                } else {
                    changed = true;
                }
            }
            if (changed) {
                prefs.edit().putString(storageKey, out.toString()).apply();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * When the URI's scheme equals the decoded constant, only the existence of its path on disk is
     * checked. Any other URI counts as accessible only if the content resolver returns a non-null
     * stream, which is closed at once. Any exception gives false.
     */
    public static boolean isUriAccessible(MainActivity context, String uriString) {
        try {
            final Uri uri = Uri.parse(uriString);
            if (StringDecoder.decode("", "").equals(uri.getScheme())) {
                final String path = uri.getPath();
                return path != null && new File(path).exists();
            }
            final InputStream input = context.getContentResolver().openInputStream(uri);
            if (input != null) {
                input.close();
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
