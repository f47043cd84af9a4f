/*
 * Turns a request descriptor of the form "<type> <url>" into a MediaInfo3 whose tags list holds
 * each accepted media link. parseResponse picks one of three request shapes from the type word,
 * then either regex-scans a non-JSON body, walks a top-level JSON array, or reads a JSON object
 * plus two optional nested objects, polling extra URLs for up to eight rounds when the object
 * names a query or probe URL. Every link goes through addEntry, which filters and deduplicates,
 * while firstNonEmpty, parseJsonObject and parseJsonArray do the key lookups. The JSON paths
 * return null when nothing was found.
 */
package unnamed;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ParsedFeed {
    /**
     * Two fixed strings built once at class load.
     */
    public static final String[] hosts;

    static {
        hosts = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")};
    }

    /**
     * Encodes with the charset name held in the fixed string; any exception, including an
     * unsupported encoding, returns the value unencoded.
     */
    public static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, StringDecoder.decode("", ""));
        } catch (Exception ignored) {
            return value;
        }
    }

    public static MediaInfo3 parseResponse(String raw, String sourceUrl, String title) throws Exception {
        int space = raw.indexOf(32);
        String type = raw.substring(0, space);
        String rest = raw.substring(space + 1);
        // The same header map is sent with the first request and with every probe request in the
        // polling loop below.
        HashMap<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        String body;
        // The first type fetches rest directly, the second posts a form with sourceUrl plus one
        // fixed field, and any other type posts a JSON text body with sourceUrl plus two fixed
        // fields; all three pass the same 28000 value to the client.
        if (StringDecoder.decode("", "").equals(type)) {
            body = (String) HttpClient2.fetchResponse(rest, headers, 28000).storage;
        } else if (StringDecoder.decode("", "").equals(type)) {
            HashMap<String, String> fields = new HashMap<>();
            fields.put(StringDecoder.decode("", ""), sourceUrl);
            fields.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            body = HttpClient2.postFormData(rest, fields, headers, 28000);
        } else {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode("", ""), sourceUrl);
            payload.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            payload.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            body = HttpClient2.postText(rest, payload.toString(), headers, 28000);
        }
        // Bodies shorter than two characters fail at once with a fixed message, before any parsing
        // is tried.
        if (body.length() < 2) {
            throw new Exception(StringDecoder.decode("", ""));
        }
        String json = body.trim();
        // A body starting with neither brace nor bracket is scanned as text: group 1 of each regex
        // match is kept only when it contains one of five fixed substrings, and all kept links get
        // the same fixed title.
        if (json.charAt(0) != '{' && json.charAt(0) != '[') {
            MediaInfo3 simple = new MediaInfo3();
            simple.url = sourceUrl;
            simple.title = StringDecoder.decode("", "");

            Matcher m = TextUtils2.matcher("", "", json);
            while (m.find()) {
                String u = m.group(1);
                if (u.contains(StringDecoder.decode("", ""))
                        || u.contains(StringDecoder.decode("", ""))
                        || u.contains(StringDecoder.decode("", ""))
                        || u.contains(StringDecoder.decode("", ""))
                        || u.contains(StringDecoder.decode("", ""))) {
                    addEntry(simple, u, StringDecoder.decode("", ""));
                }
            }
            // Unlike the JSON paths, the text path throws instead of returning null when no link
            // was kept.
            if (simple.tags.isEmpty()) {
                throw new Exception(StringDecoder.decode("", ""));
            }
            return simple;
        }
        // A top-level array keeps the caller's title and returns null rather than an empty result.
        if (json.charAt(0) == '[') {
            JSONArray items = new JSONArray(json);
            MediaInfo3 out = new MediaInfo3();
            out.url = sourceUrl;
            out.title = title;
            parseJsonArray(out, items);
            return out.tags.isEmpty() ? null : out;
        }

        // When one key holds a non-empty string while two other keys are both absent, that string
        // becomes the exception message and no links are read.
        JSONObject root = new JSONObject(json);
        if (root.has(StringDecoder.decode("", ""))
                && root.opt(StringDecoder.decode("", ""))
                instanceof String
                && root.optString(StringDecoder.decode("", "")).length() > 0
                && !root.has(StringDecoder.decode("", ""))
                && !root.has(StringDecoder.decode("", ""))) {
            throw new Exception(root.optString(StringDecoder.decode("", "")));
        }

        MediaInfo3 out = new MediaInfo3();
        out.url = sourceUrl;
        // Title, cover and artist each take the first usable value among fixed keys; an empty
        // title falls back to the caller's title, then to a fixed string.
        out.title = firstNonEmpty(root, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        out.coverUrl = firstNonEmpty(root, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        out.artist = firstNonEmpty(root, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (out.title.length() == 0) {
            out.title = title.length() > 0 ? title : StringDecoder.decode("", "");
        }
        // Links are gathered from the root, then from two optional nested objects; addEntry's
        // duplicate check keeps a link found at several levels only once, under the title of its
        // first sighting.
        parseJsonObject(out, root);

        JSONObject payload = root.optJSONObject(StringDecoder.decode("", ""));
        if (payload != null) {
            parseJsonObject(out, payload);
        }
        JSONObject result = root.optJSONObject(StringDecoder.decode("", ""));
        if (result != null) {
            parseJsonObject(out, result);
        }

        // Polling is decided by these two values: a probe URL is fetched as it is, otherwise the
        // URL-encoded query is appended to each of two fixed prefixes.
        String query = firstNonEmpty(root,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        String probeUrl = firstNonEmpty(root,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));

        if (query.length() != 0 || probeUrl.length() != 0) {
            String[] probes = probeUrl.length() > 0
                    ? new String[]{probeUrl}
                    : new String[]{
                    StringDecoder.decode("", "") + urlEncode(query),
                    StringDecoder.decode("", "") + urlEncode(query)
            };

            // Poll the probe URLs until one of them yields entries
            outer:
            for (int i = 0; i < 8 && out.tags.isEmpty(); i++) {
                // Each round sleeps 1200 ms before its requests, so eight rounds wait up to 9600
                // ms plus request time. The loop does not start when the root already yielded
                // entries, and an interrupt is swallowed so the round continues.
                try {
                    Thread.sleep(1200);
                } catch (InterruptedException ignored) {
                }

                for (String candidate : probes) {
                    try {
                        // Failed requests, replies that are empty or do not start with a brace,
                        // and JSON errors are all skipped so the next candidate or round is tried.
                        String text = (String) HttpClient2.fetchResponse(candidate, headers, 28000).storage;
                        if (text.length() == 0 || text.charAt(0) != '{') {
                            continue;
                        }
                        parseJsonObject(out, new JSONObject(text));
                        if (!out.tags.isEmpty()) {
                            // Leaves both loops as soon as any reply adds an entry.
                            break outer;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        // Empty results come back as null, so callers must handle null as well as exceptions.
        return out.tags.isEmpty() ? null : out;
    }

    /**
     * The single place where links are filtered and deduplicated before reaching output.tags;
     * null, too short or badly prefixed URLs are dropped silently.
     */
    public static void addEntry(MediaInfo3 output, String rawUrl, String rawTitle) {
        if (rawUrl == null) {
            return;
        }
        String u = rawUrl.trim();
        // After trimming, a URL must be at least 8 characters long and start with a fixed prefix,
        // so the empty strings passed for missing JSON keys never get through.
        if (u.length() < 8 || !u.startsWith(StringDecoder.decode("", ""))) {
            return;
        }

        // Exact-match linear scan over existing entries, costing O(n) per call; a repeated URL is
        // ignored, so the first title seen for it wins.
        for (int i = 0; i < output.tags.size(); i++) {
            if (u.equals(((MediaItem) output.tags.get(i)).url)) {
                return;
            }
        }

        // A link counts as direct when its lowercased URL contains any of three fixed markers, or
        // its title contains a fourth; Locale.US keeps the lowercasing independent of the device
        // language.
        String lower = u.toLowerCase(Locale.US);
        boolean direct = lower.contains(StringDecoder.decode("", ""))
                || lower.contains(StringDecoder.decode("", ""))
                || lower.contains(StringDecoder.decode("", ""))
                || (rawTitle != null && rawTitle.toLowerCase(Locale.US).contains(StringDecoder.decode("", "")));

        // A null or empty title is replaced by one of two fixed titles, chosen by whether the link
        // is direct.
        String title = rawTitle == null || rawTitle.length() == 0
                ? (direct
                ? StringDecoder.decode("", "")
                : StringDecoder.decode("", ""))
                : rawTitle;

        // Titles lacking a fixed marker are escaped and wrapped in a fixed template; titles
        // containing it are kept as they are.
        if (!title.toLowerCase(Locale.US).contains(StringDecoder.decode("", ""))) {
            title = TextUtils2.wrap("", "", TextUtils2.escape(title));
        }

        // Direct links get 2 as the first MediaItem argument and two strings each picked by a
        // further URL marker; all other links get 0 and two fixed strings.
        output.tags.add(direct
                ? new MediaItem(
                2,
                u,
                title,
                lower.contains(StringDecoder.decode("", ""))
                        ? StringDecoder.decode("", "")
                        : StringDecoder.decode("", ""),
                lower.contains(StringDecoder.decode("", ""))
                        ? StringDecoder.decode("", "")
                        : StringDecoder.decode("", ""))
                : new MediaItem(0, u, title, StringDecoder.decode("", ""), StringDecoder.decode("", "")));
    }

    /**
     * Returns the first value among keys that is non-empty and differs from one fixed string, or
     * "" when none qualifies, so callers test length() rather than null. optString returns
     * non-string values in their text form.
     */
    public static String firstNonEmpty(JSONObject root, String... keys) {
        for (int i = 0; i < keys.length; i++) {
            String value = root.optString(keys[i], "");
            if (value != null
                    && value.length() > 0
                    && !StringDecoder.decode("", "").equals(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * Feeds nine fixed string fields, four fixed arrays and one keyed object to addEntry and
     * parseJsonArray; a missing key yields "" or null, which those methods ignore.
     */
    public static void parseJsonObject(
            MediaInfo3 output,
            JSONObject root
    ) {
        addEntry(output, root.optString(StringDecoder.decode("", ""), ""), StringDecoder.decode("", ""));
        addEntry(output, root.optString(StringDecoder.decode("", ""), ""), StringDecoder.decode(
                "",
                ""));
        addEntry(output, root.optString(StringDecoder.decode("", ""), ""), StringDecoder.decode(
                "",
                ""));
        addEntry(output, root.optString(StringDecoder.decode("", ""), ""), StringDecoder.decode(
                "",
                ""));

        addEntry(output, root.optString(StringDecoder.decode("", ""), ""), StringDecoder.decode(
                "",
                ""));
        addEntry(output, root.optString(StringDecoder.decode("", ""), ""), StringDecoder.decode(
                "",
                ""));
        addEntry(output, root.optString(StringDecoder.decode("", ""), ""), StringDecoder.decode(
                "",
                ""));
        addEntry(output, root.optString(StringDecoder.decode("", ""), ""), StringDecoder.decode("", ""));
        addEntry(output, root.optString(StringDecoder.decode("", ""), ""), StringDecoder.decode("", ""));

        parseJsonArray(output, root.optJSONArray(StringDecoder.decode("", "")));
        parseJsonArray(output, root.optJSONArray(StringDecoder.decode("", "")));
        parseJsonArray(output, root.optJSONArray(StringDecoder.decode("", "")));
        parseJsonArray(output, root.optJSONArray(StringDecoder.decode("", "")));

        // Each key of this object becomes the title for the URL stored under it, visited in the
        // order of the JSONObject's key iterator.
        JSONObject qualities = root.optJSONObject(StringDecoder.decode("", ""));
        if (qualities != null) {
            Iterator<String> ids = qualities.keys();
            while (ids.hasNext()) {
                String id = ids.next();
                addEntry(output, qualities.optString(id, ""), id);
            }
        }
    }

    public static void parseJsonArray(
            MediaInfo3 output,
            JSONArray items
    ) {
        // A missing array counts as empty.
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.length(); i++) {
            // Elements that are not objects are read as strings and titled with a fixed prefix
            // plus their 1-based position, e.g. the third element gets the prefix followed by "3".
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                addEntry(
                        output,
                        items.optString(i, ""),
                        StringDecoder.decode("", "") + (i + 1)
                );
                continue;
            }

            // Object elements take their URL and label from the first usable key of two fixed
            // lists; an empty label falls back to the same numbered title.
            String url = firstNonEmpty(
                    item,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode(
                            "",
                            ""
                    ),
                    StringDecoder.decode("", "")
            );
            String label = firstNonEmpty(
                    item,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
            );
            addEntry(
                    output,
                    url,
                    label.length() > 0
                            ? label
                            : StringDecoder.decode("", "") + (i + 1)
            );
        }
    }
}
