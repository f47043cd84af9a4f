/*
 * Resolves a link into a MediaInfo3 whose tags hold one type-2 MediaItem per playable track.
 * lookup first makes a request to BASE_URL and ignores its outcome, then fetches the listing for
 * the trimmed link, parses the JSON object in the body and reads up to 30 entries. Entries without
 * a stream address get a separate POST keyed by their id, and entries still without one are left
 * out. Every failure path throws a plain Exception, and firstNonBlank supplies the fallback chain
 * used for each field.
 */
package unnamed;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class MetadataLookup {

    public static final String BASE_URL = StringDecoder.decode("", "");

    static {
        StringDecoder.decode("", "");
    }

    /**
     * Returns the first argument that is non-null and not blank, trimmed, or the empty string if
     * there is none. Example: (null, "  ", " a ") returns "a". With no arguments the loop never
     * runs and the result is empty.
     */
    public static String firstNonBlank(String... strings) {
        for (int i = 0; i < strings.length; i++) {
            if (strings[i] != null && strings[i].trim().length() > 0) {
                return strings[i].trim();
            }
        }
        return "";
    }

    public static MediaInfo3 lookup(String str) throws Exception {
        // A null or blank link is rejected before any network request is made.
        if (str == null || str.trim().length() == 0) {
            throw new Exception(StringDecoder.decode("", ""));
        }
        String trim = str.trim();

        // The same header map is sent with the first request, the listing request and every
        // per-track POST.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), BASE_URL);
        map.put(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        // The result of this first call and any failure from it are discarded. It also gets a
        // shorter limit, 15000, against 25000 for the listing.
        try {
            HttpUtils.fetchResponse(BASE_URL, map, 15000);
        } catch (Exception ignored) {
        }

        // the helper appends the request prefix to the builder before the query is encoded
        StringBuilder urlBuilder = new StringBuilder();
        HttpResponse response = HttpUtils.fetchResponse(
                urlBuilder.append(URLEncoder.encode(trim,
                        TextBuilder.appendDecoded("", "", urlBuilder, "", ""))).toString(), map, 25000);

        int statusCode = response.statusCode;
        // A 401 or 403 status becomes an exception before the body is read.
        if (statusCode == 401 || statusCode == 403) {
            throw new Exception(StringDecoder.decode("", ""));
        }

        String resp1 = (String) response.body;
        // 123 is the character code of '{'. Parsing starts at the first one, so any text before
        // the JSON object is skipped, and a body without one is an error.
        if (resp1 == null || resp1.indexOf(123) < 0) {
            throw new Exception(StringDecoder.decode("", ""));
        }

        String bodyStr = (String) response.body;
        JSONObject root = new JSONObject(bodyStr.substring(bodyStr.indexOf(123)));
        // The flag defaults to true when it is absent. So this throws only when the flag is
        // explicitly false and a message is present, and the thrown text is that field or a
        // decoded default.
        if (!root.optBoolean(StringDecoder.decode("", ""), true)
                && root.optString(StringDecoder.decode("", "")).length() > 0) {
            throw new Exception(root.optString(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")));
        }

        // The track list is looked up under two keys in turn. If both are missing but the root
        // carries a particular key, the root itself becomes a one-entry list.
        JSONArray array = root.optJSONArray(StringDecoder.decode("", ""));
        if (array == null) {
            array = root.optJSONArray(StringDecoder.decode("", ""));
        }
        if (array == null && root.has(StringDecoder.decode("", ""))) {
            array = new JSONArray();
            array.put(root);
        }
        if (array == null || array.length() == 0) {
            throw new Exception(StringDecoder.decode("", ""));
        }

        MediaInfo3 info = new MediaInfo3();
        info.url = trim;
        info.title = firstNonBlank(
                root.optString(StringDecoder.decode("", "")),
                root.optString(StringDecoder.decode("", "")),
                StringDecoder.decode("", ""));
        info.artist = firstNonBlank(
                root.optString(StringDecoder.decode("", "")),
                root.optString(StringDecoder.decode("", "")),
                StringDecoder.decode("", ""));
        info.album = root.optString(StringDecoder.decode("", ""),
                root.optString(StringDecoder.decode("", ""), ""));

        // Only the first 30 entries are read, and entries that are not JSON objects are skipped.
        int limit = Math.min(array.length(), 30);
        for (int i = 0; i < limit; i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                String id = firstNonBlank(
                        item.optString(StringDecoder.decode("", "")),
                        item.optString(StringDecoder.decode("", "")),
                        item.optString(StringDecoder.decode("", "")),
                        trim);
                String title = firstNonBlank(
                        item.optString(StringDecoder.decode("", "")),
                        item.optString(StringDecoder.decode("", "")),
                        info.title);
                String artist = firstNonBlank(
                        item.optString(StringDecoder.decode("", "")),
                        item.optString(StringDecoder.decode("", "")),
                        info.artist);
                String album = firstNonBlank(
                        item.optString(StringDecoder.decode("", "")),
                        item.optString(StringDecoder.decode("", "")),
                        info.album);

                // info.album is filled from the first entry that yields a non-blank album, because
                // later entries change it only while it is still empty.
                if (info.album.length() == 0) {
                    info.album = album;
                }
                // Only entry 0 may overwrite the root's title and artist. Later entries fall back
                // to these values when their own fields are blank.
                if (i == 0 && title.length() > 0) {
                    info.title = title;
                }
                if (i == 0 && artist.length() > 0) {
                    info.artist = artist;
                }

                String streamUrl = firstNonBlank(
                        item.optString(StringDecoder.decode("", "")),
                        item.optString(StringDecoder.decode("", "")),
                        item.optString(StringDecoder.decode("", "")));

                // no stream address in the listing: ask for it separately
                if (streamUrl.length() == 0) {
                    try {
                        JSONObject toJson = new JSONObject();
                        String idKey = StringDecoder.decode("", "");
                        toJson.put(idKey, id);

                        String postUrl = StringDecoder.decode("", "");
                        // The POST gets the longest limit, 40000. A failure, or a body without
                        // '{', leaves streamUrl empty, so that entry is dropped and the rest of
                        // the lookup carries on.
                        HttpResponse postResp = HttpUtils.postBody(postUrl, toJson.toString(), map, 40000);

                        String postBodyStr = (String) postResp.body;
                        if (postBodyStr != null && postBodyStr.indexOf(123) >= 0) {
                            JSONObject audio = new JSONObject(postBodyStr.substring(postBodyStr.indexOf(123)));
                            streamUrl = firstNonBlank(
                                    audio.optString(StringDecoder.decode("", "")),
                                    audio.optString(StringDecoder.decode("", "")),
                                    audio.optString(StringDecoder.decode("", "")),
                                    audio.optString(StringDecoder.decode("", "")));
                        } else {
                            streamUrl = "";
                        }
                    } catch (Exception ignored) {
                        streamUrl = "";
                    }
                }

                // Only entries with a stream address become MediaItems. When the artist is
                // non-blank, its normalized form is combined with the title through
                // TextBuilder.joinWith.
                if (streamUrl.length() != 0) {
                    if (artist.length() > 0) {
                        title = TextBuilder.joinWith("", "",
                                TextBuilder.normalize(artist), title);
                    }
                    MediaItem entry = new MediaItem(2, streamUrl, title,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    info.tags.add(entry);
                }
            }
        }

        // If no entry produced a stream address, the lookup throws rather than returning an empty
        // result.
        if (info.tags.isEmpty()) {
            throw new Exception(StringDecoder.decode("", ""));
        }
        return info;
    }
}
