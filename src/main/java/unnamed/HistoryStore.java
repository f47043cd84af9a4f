/*
 * Keeps the download history as one JSON array string under "items" in the "download_history"
 * preferences. Each read rebuilds TrackInfo2 objects from it, and each write replaces the whole
 * array. add inserts at the front and saves, so index 0 is always the newest entry, and
 * isDuplicate scans a fresh load. The reading, writing and updating methods are synchronized on
 * the instance, so add's load-insert-save sequence can't interleave with another of them on the
 * same object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The download history (newest first): title, artist, item title (album), saved name (genre),
 * saved uri (year), page link (lyrics), cover, type (trackNumber), size (durationMs), time (sizeBytes).
 */
public final class HistoryStore {
    public final SharedPreferences prefs;

    public HistoryStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("download_history", 0);
    }

    /**
     * A missing key reads as "[]" and gives an empty list. A parse failure part way through keeps
     * the entries read so far and drops the rest. Absent fields come back as empty strings or
     * zero.
     */
    public synchronized ArrayList loadEntries() {
        ArrayList out = new ArrayList();
        try {
            JSONArray array = new JSONArray(prefs.getString("items", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                TrackInfo2 t = new TrackInfo2();
                t.title = o.optString("title");
                t.artist = o.optString("artist");
                t.album = o.optString("item");
                t.genre = o.optString("name");
                t.year = o.optString("uri");
                t.lyrics = o.optString("page");
                t.coverUrl = o.optString("cover");
                t.trackNumber = o.optInt("type");
                t.durationMs = o.optLong("size");
                t.sizeBytes = o.optLong("time");
                out.add(t);
            }
        } catch (Exception ignored) {
        }
        return out;
    }

    public ArrayList getEntries() {
        return loadEntries();
    }

    public synchronized void saveEntries(ArrayList entries) {
        JSONArray array = new JSONArray();
        try {
            // Only the first 1000 entries are written, so once the list is full each add at index
            // 0 drops the oldest entry. A failure while building still saves whatever was built.
            for (int i = 0; i < entries.size() && i < 1000; i++) {
                TrackInfo2 t = (TrackInfo2) entries.get(i);
                array.put(new JSONObject().put("title", t.title).put("artist", t.artist).put("item", t.album)
                        .put("name", t.genre).put("uri", t.year).put("page", t.lyrics).put("cover", t.coverUrl)
                        .put("type", t.trackNumber).put("size", t.durationMs).put("time", t.sizeBytes));
            }
        } catch (Exception ignored) {
        }
        prefs.edit().putString("items", array.toString()).apply();
    }

    public synchronized void add(TrackInfo2 entry) {
        ArrayList entries = loadEntries();
        entries.add(0, entry);
        saveEntries(entries);
    }

    /** Whether this item of this page was downloaded before. */
    public synchronized boolean isDuplicate(String pageUrl, String itemTitle) {
        if (pageUrl == null) return false;
        ArrayList entries = loadEntries();
        for (int i = 0; i < entries.size(); i++) {
            TrackInfo2 t = (TrackInfo2) entries.get(i);
            // A null itemTitle matches any entry of the page.
            if (pageUrl.equals(t.lyrics) && (itemTitle == null || itemTitle.equals(t.album))) return true;
        }
        return false;
    }
}
