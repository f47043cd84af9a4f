package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * A site's lookup of a page by its id, asked of each of the site's API hosts in turn. The hosts are hidden
 * in the app and none are known here, so the list is empty and the lookup finds nothing.
 */
public abstract class ResponseParser {
    public static final String[] sources = {};
    static final Pattern idPattern = Pattern.compile("/([A-Za-z0-9_-]{6,})/?(?:[?#].*)?$");

    // The id at the end of a link's path; "" when there is none.
    public static String extractId(String input) {
        Matcher m = idPattern.matcher(input == null ? "" : input.trim());
        return m.find() ? m.group(1) : "";
    }

    // The page's details as the host serves them for the id: title and the links of its JSON.
    public static MediaInfo3 fetchFrom(String id, String source) throws Exception {
        HttpResponse response = HttpUtils.fetchResponse(source + id, HttpUtils.jsonHeaders(), 20000);
        String body = response.body == null ? "" : ((String) response.body).trim();
        if (response.statusCode >= 400 || !body.startsWith("{")) throw new Exception("HTTP " + response.statusCode);
        JSONObject root = new JSONObject(body);
        MediaInfo3 info = new MediaInfo3();
        info.title = ParsedFeed.firstNonEmpty(root, "title", "name");
        ParsedFeed.parseJsonObject(info, root);
        return info;
    }

    public static boolean isValid(MediaInfo3 info) {
        return info != null && !info.tags.isEmpty();
    }
}
