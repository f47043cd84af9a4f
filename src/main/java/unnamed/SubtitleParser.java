package unnamed;

import java.util.Locale;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

/** Helpers of the list-based lyrics lookup: file-name patterns, entry picking and failure notes. */
public final class SubtitleParser {
    /** Group 1 is the file name: the last path segment of a link, or a bare name. */
    public static final Pattern[] patterns = {
            Pattern.compile("/([^/?#\\s]+)/?(?:[?#].*)?$"),
            Pattern.compile("^([^/?#\\s]+)$")
    };

    private SubtitleParser() {}

    /** Shortens a message for the failure summary. */
    public static String truncate(String msg) {
        if (msg == null) return "";
        msg = msg.trim();
        return msg.length() > 120 ? msg.substring(0, 117) + "..." : msg;
    }

    /** Appends "host: message" to the failure summary. */
    public static void appendSection(String baseUrl, String msg, StringBuilder out) {
        if (out.length() > 0) out.append("; ");
        String host = baseUrl;
        try {
            String h = new java.net.URI(baseUrl).getHost();
            if (h != null) host = h;
        } catch (Exception ignored) {
        }
        out.append(host).append(": ").append(msg);
    }

    /** Adds the last (latest) entry of the list: as audio when asked, else as video. */
    public static void addLatestCue(MediaInfo3 info, JSONArray list, boolean audio) {
        if (list == null) return;
        for (int i = list.length() - 1; i >= 0; i--) {
            JSONObject o = list.optJSONObject(i);
            if (o != null) {
                MediaEntryParser.addEntry(info, o, audio ? 2 : 0);
                return;
            }
        }
    }

    /** Adds the first entry of the list as audio. */
    public static void addTopCue(MediaInfo3 info, JSONArray list) {
        if (list == null) return;
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.optJSONObject(i);
            if (o != null) {
                MediaEntryParser.addEntry(info, o, 2);
                return;
            }
        }
    }

    /** File extension for an audio content type. */
    public static String classifyType(String contentType) {
        String c = contentType == null ? "" : contentType.toLowerCase(Locale.US);
        if (c.contains("webm")) return "webm";
        if (c.contains("ogg") || c.contains("opus")) return "ogg";
        if (c.contains("mpeg") || c.contains("mp3")) return "mp3";
        return "m4a";
    }
}
