/*
 * Persistent download queue, kept as one JSON array string under "items" in the "download_queue"
 * preferences, with a single instance behind getInstance. Every instance method is synchronized
 * and does a full cycle: getAll parses the whole list, the method changes it, and replaceAll
 * writes it all back. Tasks are matched by name, which add sets to the link; status 0 means
 * waiting and 1 means running. takeNext hands out tasks in list order, so shift changes which task
 * runs next.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The persistent download queue (one JSON array in the app's preferences). */
public final class ChunkLock {
    /**
     * The instance is created lazily on the first call; the static synchronized getter keeps two
     * threads from creating two instances.
     */
    public static ChunkLock instance;
    public final SharedPreferences prefs;

    public ChunkLock(Context context) {
        // The application context is used so that the queue does not keep an activity alive.
        prefs = context.getApplicationContext().getSharedPreferences("download_queue", 0);
    }

    public static synchronized ChunkLock getInstance(Context context) {
        if (instance == null) instance = new ChunkLock(context);
        return instance;
    }

    public synchronized ArrayList<MediaInfo2> getAll() {
        ArrayList<MediaInfo2> out = new ArrayList<MediaInfo2>();
        // A parse failure ends the loop, so only the tasks parsed before it are returned; if
        // "items" is absent, "[]" yields an empty list.
        try {
            JSONArray array = new JSONArray(prefs.getString("items", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                MediaInfo2 t = new MediaInfo2();
                t.name = o.optString("name");
                // Path falls back to name when the stored object has no path.
                t.path = o.optString("path", t.name);
                t.label = o.optString("label");
                t.key = o.optString("key");
                t.message = o.optString("message");
                t.status = o.optInt("status");
                t.retryCount = o.optInt("retries");
                t.addedAt = o.optLong("added");
                out.add(t);
            }
        } catch (Exception ignored) {
        }
        return out;
    }

    public synchronized void replaceAll(ArrayList<MediaInfo2> tasks) {
        JSONArray array = new JSONArray();
        // An exception stops the loop, so only the tasks put before it reach the saved array.
        try {
            for (int i = 0; i < tasks.size(); i++) {
                MediaInfo2 t = tasks.get(i);
                array.put(new JSONObject().put("name", t.name).put("path", t.path).put("label", t.label)
                        .put("key", t.key).put("message", t.message).put("status", t.status)
                        .put("retries", t.retryCount).put("added", t.addedAt));
            }
        } catch (Exception ignored) {
        }
        // apply updates the in-memory preferences at once and writes to disk later, so the next
        // getAll already sees the new list.
        prefs.edit().putString("items", array.toString()).apply();
    }

    /** Adds a link unless it is already waiting or running; returns whether it was added. */
    public synchronized boolean add(String url, String label) {
        ArrayList<MediaInfo2> all = getAll();
        for (int i = 0; i < all.size(); i++) {
            MediaInfo2 t = all.get(i);
            if (url.equals(t.name)) {
                // A task with status 0 or 1 blocks a duplicate. Any other status is removed, and
                // the link is added again at the end with fresh fields and a retry count of 0.
                if (t.status <= 1) return false;
                all.remove(i);
                break;
            }
        }
        MediaInfo2 t = new MediaInfo2();
        t.name = url;
        t.path = url;
        // The key is derived from the link's hash, so the same link always gets the same key.
        t.key = Integer.toHexString(url.hashCode());
        t.label = label == null ? "" : label;
        t.addedAt = System.currentTimeMillis();
        all.add(t);
        replaceAll(all);
        return true;
    }

    /** Moves the task of this link by delta places. */
    public synchronized void shift(String url, int delta) {
        ArrayList<MediaInfo2> all = getAll();
        for (int i = 0; i < all.size(); i++) {
            if (url.equals(all.get(i).name)) {
                // With three tasks, the task at index 2 with delta -1 moves to index 1; with delta
                // +1 the target is 3, which is out of range, so nothing changes.
                int to = i + delta;
                if (to < 0 || to >= all.size()) return;
                // The task is taken out and reinserted at the target index; for i 0 and delta 1 it
                // ends up after the task that followed it.
                all.add(to, all.remove(i));
                replaceAll(all);
                return;
            }
        }
    }

    /** Takes the next waiting task and marks it running, or null. */
    public synchronized MediaInfo2 takeNext() {
        ArrayList<MediaInfo2> all = getAll();
        for (int i = 0; i < all.size(); i++) {
            MediaInfo2 t = all.get(i);
            // The first waiting task in list order is chosen, and it is marked running before it
            // is saved, so no second call can take it.
            if (t.status == 0) {
                t.status = 1;
                replaceAll(all);
                return t;
            }
        }
        return null;
    }

    /** Stores the outcome of a task that ran. */
    public synchronized void finish(MediaInfo2 task) {
        ArrayList<MediaInfo2> all = getAll();
        for (int i = 0; i < all.size(); i++) {
            // If no stored task has this name any more, the outcome is not saved.
            if (task.name.equals(all.get(i).name)) {
                all.set(i, task);
                replaceAll(all);
                return;
            }
        }
    }

    /** Puts running tasks back to waiting (after the service stopped). */
    public synchronized void resetRunning() {
        ArrayList<MediaInfo2> all = getAll();
        for (int i = 0; i < all.size(); i++) {
            // Running tasks go back to waiting, so takeNext hands them out again.
            if (all.get(i).status == 1) all.get(i).status = 0;
        }
        replaceAll(all);
    }

    public synchronized int getPendingCount() {
        int n = 0;
        ArrayList<MediaInfo2> all = getAll();
        for (int i = 0; i < all.size(); i++) {
            // Only waiting tasks are counted; running ones are excluded.
            if (all.get(i).status == 0) n++;
        }
        return n;
    }
}
