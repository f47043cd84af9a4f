package unnamed;

import java.util.Comparator;
import org.json.JSONObject;

/** Orders format entries best first: video entries by one rank value, audio entries by another. */
public final class EntryComparator implements Comparator<JSONObject> {
    public final boolean video;

    public EntryComparator(boolean video) {
        this.video = video;
    }

    @Override
    public int compare(JSONObject a, JSONObject b) {
        String key = video ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        return Long.compare(b.optLong(key, -1L), a.optLong(key, -1L));
    }
}
