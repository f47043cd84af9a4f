package unnamed;

import android.content.Context;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/** The saved playlist names, stored as a JSON array of {name, value} objects under one config key. */
public final class PlaylistStorage {
    public static final String fileKey = "playlists";

    private PlaylistStorage() {}

    /** The writer's key names are hidden, so each entry's fields are read in their stored order. */
    public static ArrayList<PlaylistEntry> loadAll(Context context) {
        ArrayList<PlaylistEntry> out = new ArrayList<>();
        try {
            String raw = ConfigUtils.readValue(context, fileKey);
            JSONArray arr = new JSONArray(raw.length() == 0 ? "[]" : raw);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.optJSONObject(i);
                JSONArray keys = o == null ? null : o.names();
                if (keys == null || keys.length() < 2) continue;
                out.add(new PlaylistEntry(o.optString(keys.optString(0)), o.optString(keys.optString(1))));
            }
        } catch (Exception ignored) {
        }
        return out;
    }
}
