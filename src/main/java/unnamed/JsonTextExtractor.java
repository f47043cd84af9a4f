/*
 * Searches parsed JSON trees for media URL candidates and adds them to a MediaInfo3; it also picks
 * a title text. parseRoot runs up to three passes and stops as soon as info.tags is non-empty. The
 * first pass, collectFromJson, looks for item containers under several decoded keys, and the next
 * two run collectRecursive with force true, then false. Every pass ends in addCandidate, which
 * trims and filters a string, removes duplicates through the shared seen set, and appends a
 * MediaItem while fewer than 20 tags are held. Recursion is capped at depths 16, 14 and 8.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JsonTextExtractor {

    public static final Pattern pattern;

    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        pattern = Pattern.compile(StringDecoder.decode("", ""));
    }

    /**
     * Null or empty input yields an empty candidate and returns early. The cut point is the first
     * decoded marker, or the second one if the first is absent. Only a positive index cuts, so a
     * marker at index 0 leaves the string whole; otherwise the prefix is kept and a decoded suffix
     * is appended.
     */
    public static void addCandidate(String str, int size, MediaInfo3 info, HashSet seen, boolean force) {
        String candidate;
        String lowerCase;
        if (str != null && str.length() != 0) {
            int cut = str.indexOf(StringDecoder.decode("", ""));
            if (cut < 0) {
                cut = str.indexOf(StringDecoder.decode("", ""));
            }
            if (cut > 0) {
                candidate = str.substring(0, cut) + StringDecoder.decode("", "");
            } else {
                candidate = str;
            }
        } else {
            candidate = "";
        }
        if (candidate.length() == 0) {
            return;
        }
        String lowered = candidate.toLowerCase(Locale.US);
        // A candidate passes this test only if its lowercase form contains at least one of seven
        // decoded markers and none of the three exclusion markers checked here and on the next two
        // lines.
        if ((lowered.contains(StringDecoder.decode("", "")) || lowered.contains(StringDecoder.decode("", "")) || lowered.contains(StringDecoder.decode("", "")) || lowered.contains(StringDecoder.decode("", "")) || lowered.contains(StringDecoder.decode("", "")) || lowered.contains(StringDecoder.decode("", "")) || lowered.contains(StringDecoder.decode("", ""))) && !(lowerCase = candidate.toLowerCase(Locale.US)).contains(StringDecoder.decode("", ""))) {
            if (!lowerCase.contains(StringDecoder.decode("", ""))) {
                if (!lowerCase.contains(StringDecoder.decode("", ""))) {
                    // The fourth marker excludes a candidate only when size is between 1 and
                    // 39999. Size 0 or a size of 40000 or more lets it through.
                    if (!lowerCase.contains(StringDecoder.decode("", "")) || size <= 0 || size >= 40000) {
                        // Size 0 passes whatever the force flag is. Size 30000 passes only when
                        // force is true and the fourth marker is absent.
                        if (force || size <= 0 || size >= 40000) {
                            // The part before '=' is used to detect duplicates
                            int equalsIndex = candidate.indexOf(61);
                            // addUniqueUrl runs before the 20-tag check because of short-circuit
                            // order, so a key is recorded in seen even when the list is already
                            // full. Each item's label is a decoded prefix plus its 1-based
                            // position, so the third item ends in 3. The first accepted URL also
                            // fills an empty album.
                            if (HttpClient2.addUniqueUrl(seen, equalsIndex > 0 ? candidate.substring(0, equalsIndex) : candidate) && info.tags.size() < 20) {
                                MediaItem buffer = new MediaItem(
                                        1,
                                        candidate,
                                        StringDecoder.decode("", "") + (info.tags.size() + 1),
                                        StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                buffer.url = candidate;
                                if (info.album.length() == 0) {
                                    info.album = candidate;
                                }
                                info.tags.add(buffer);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns group 1 if it took part in the match, and group 2 otherwise. Null input or no match
     * gives an empty string.
     */
    public static String extractFirstGroup(String value) {
        if (value == null) {
            return "";
        }
        Matcher matcher = pattern.matcher(value);
        if (!matcher.find()) {
            return "";
        }
        return matcher.group(matcher.group(1) == null ? 2 : 1);
    }

    /**
     * The full first text found is stored as mimeType. The title is cut to 80 characters, has
     * matches of a decoded regex replaced by spaces, and is trimmed; if nothing remains, a decoded
     * fallback is used. When no text is found, info is left unchanged.
     */
    public static void applyTitle(MediaInfo3 info, JSONObject root) {
        String firstText = findFirstText(0, root);
        if (firstText.length() > 0) {
            info.mimeType = firstText;
            if (firstText.length() > 80) {
                firstText = firstText.substring(0, 80);
            }
            info.title = firstText.replaceAll(StringDecoder.decode("", ""), " ").trim();
            if (info.title.length() == 0) {
                info.title = StringDecoder.decode("", "");
            }
        }
    }

    /**
     * Entries without either URL key are skipped. A URL starting with a decoded prefix gets text
     * added through TextBuilder.appendText. The score multiplies two int fields, each defaulting
     * to 0. Because bestScore starts at -1 and the test is >=, any entry with a URL beats none,
     * and ties go to the later entry. The score then acts as the size in addCandidate: 1280 * 720
     * = 921600 passes its size check. If no entry had a URL, best stays empty and addCandidate
     * returns at once.
     */
    public static void collectFromArray(JSONArray array, MediaInfo3 info, HashSet seen, boolean force) {
        int bestScore = -1;
        String best = "";
        int i2 = 0;
        if (array == null || array.length() == 0) {
            return;
        }
        // Picks the entry with the largest product of its two numeric fields
        while (i2 < array.length()) {
            JSONObject entry = array.optJSONObject(i2);
            if (entry != null) {
                String url = entry.optString(StringDecoder.decode("", ""), "");
                if (url.length() == 0) {
                    url = entry.optString(StringDecoder.decode("", ""), "");
                }
                if (url.length() != 0) {
                    if (url.startsWith(StringDecoder.decode("", ""))) {
                        url = TextBuilder.appendText(
                                "",
                                "",
                                new StringBuilder(),
                                url);
                    }
                    int factor = entry.optInt(StringDecoder.decode("", ""), 0);
                    int otherFactor = entry.optInt(StringDecoder.decode("", ""), 0);
                    int score = factor * otherFactor;
                    if (score >= bestScore) {
                        bestScore = score;
                        best = url;
                    }
                }
            }
            i2++;
        }
        addCandidate(best, bestScore, info, seen, force);
    }

    /**
     * Null gives false. Otherwise the result is true if the lowercase text contains the first
     * decoded marker, or both markers of the second pair, or both markers of the third pair.
     */
    public static boolean isBlockedText(String value) {
        if (value == null) {
            return false;
        }
        String lower = value.toLowerCase(Locale.US);
        return lower.contains(StringDecoder.decode("", "")) || (lower.contains(StringDecoder.decode("", "")) && lower.contains(StringDecoder.decode("", ""))) || (lower.contains(StringDecoder.decode("", "")) && lower.contains(StringDecoder.decode("", "")));
    }

    /**
     * Stops beyond depth 16. Arrays recurse into each element, and non-container values are
     * ignored. For an object, the first of six keys that holds an object goes to collectFromItems,
     * one more key is checked separately, and then every value is recursed into. Nested containers
     * can therefore be visited more than once, and the seen set absorbs the repeats.
     */
    public static void collectFromJson(Object root, MediaInfo3 info, HashSet seen, int depth) {
        if (root == null || depth > 16) {
            return;
        }
        if (!(root instanceof JSONObject)) {
            if (root instanceof JSONArray) {
                JSONArray array = (JSONArray) root;
                for (int i = 0; i < array.length(); i++) {
                    collectFromJson(array.opt(i), info, seen, depth + 1);
                }
                return;
            }
            return;
        }
        JSONObject object = (JSONObject) root;
        String[] keys = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
        JSONObject child = null;
        // The scan stops at the first key holding an object, so later keys are ignored. If none
        // match, child stays null.
        for (int i2 = 0; i2 < 6; i2++) {
            child = object.optJSONObject(keys[i2]);
            if (child != null) {
                break;
            }
        }
        if (child != null) {
            collectFromItems(child, info, seen);
        }
        if (object.has(StringDecoder.decode("", ""))) {
            collectFromItems(object.optJSONObject(StringDecoder.decode("", "")), info, seen);
        }
        Iterator keyIterator = object.keys();
        while (keyIterator.hasNext()) {
            collectFromJson(object.opt((String) keyIterator.next()), info, seen, depth + 1);
        }
    }

    /**
     * Builds a new map with six decoded key-value pairs on each call, so callers may change it
     * freely.
     */
    public static HashMap createKeyMap() {
        HashMap map = new HashMap();
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return map;
    }

    /**
     * The seen set is shared across all three passes, so a key recorded in one pass is also
     * treated as a duplicate in the later ones.
     */
    public static void parseRoot(JSONObject root, MediaInfo3 info, HashSet seen) {
        collectFromJson(root, info, seen, 0);
        if (!info.tags.isEmpty()) {
            return;
        }
        collectRecursive(root, info, seen, 0, true);
        if (!info.tags.isEmpty()) {
            return;
        }
        collectRecursive(root, info, seen, 0, false);
    }

    /**
     * Looks for two arrays under one decoded child object and two arrays directly on root, always
     * with force true. Each array found yields at most one candidate through collectFromArray.
     */
    public static void collectFromNode(JSONObject root, MediaInfo3 info, HashSet seen) {
        JSONArray tracks;
        if (root == null) {
            return;
        }
        JSONObject child = root.optJSONObject(StringDecoder.decode("", ""));
        if (child != null) {
            if (child.optJSONArray(StringDecoder.decode("", "")) != null) {
                tracks = child.optJSONArray(StringDecoder.decode("", ""));
                collectFromArray(tracks, info, seen, true);
            }
            if (child.optJSONArray(StringDecoder.decode("", "")) != null) {
                tracks = child.optJSONArray(StringDecoder.decode("", ""));
                collectFromArray(tracks, info, seen, true);
            }
        }
        if (root.optJSONArray(StringDecoder.decode("", "")) != null) {
            tracks = root.optJSONArray(StringDecoder.decode("", ""));
            collectFromArray(tracks, info, seen, true);
        }
        if (root.optJSONArray(StringDecoder.decode("", "")) != null) {
            tracks = root.optJSONArray(StringDecoder.decode("", ""));
            collectFromArray(tracks, info, seen, true);
        }
    }

    /**
     * Stops beyond depth 14. Here force only decides whether the two extra lookups run: they run
     * when force is false and then call collectFromArray with false. The lookups before them
     * always use force true. Every value is then recursed with the same flag.
     */
    public static void collectRecursive(Object obj, MediaInfo3 info, HashSet seen, int depth, boolean force) {
        if (obj == null || depth > 14) {
            return;
        }
        if (obj instanceof JSONObject) {
            JSONObject object = (JSONObject) obj;
            if (object.has(StringDecoder.decode("", ""))) {
                collectFromNode(object.optJSONObject(StringDecoder.decode("", "")), info, seen);
            }
            if (object.has(StringDecoder.decode("", "")) && object.optJSONArray(StringDecoder.decode("", "")) != null) {
                collectFromArray(object.optJSONArray(StringDecoder.decode("", "")), info, seen, true);
            }
            if (!force) {
                if (object.has(StringDecoder.decode("", "")) && object.optJSONObject(StringDecoder.decode("", "")) != null && object.optJSONObject(StringDecoder.decode("", "")).has(StringDecoder.decode("", ""))) {
                    collectFromArray(object.optJSONObject(StringDecoder.decode("", "")).optJSONArray(StringDecoder.decode("", "")), info, seen, false);
                }
                if (object.has(StringDecoder.decode("", "")) && object.optJSONArray(StringDecoder.decode("", "")) != null) {
                    collectFromArray(object.optJSONArray(StringDecoder.decode("", "")), info, seen, false);
                }
            }
            Iterator keyIterator = object.keys();
            while (keyIterator.hasNext()) {
                collectRecursive(object.opt((String) keyIterator.next()), info, seen, depth + 1, force);
            }
            return;
        }
        if (obj instanceof JSONArray) {
            JSONArray array = (JSONArray) obj;
            for (int i = 0; i < array.length(); i++) {
                collectRecursive(array.opt(i), info, seen, depth + 1, force);
            }
        }
    }

    /**
     * Takes the first of four keys whose array is non-empty. If none is, items keeps the last
     * key's array, which may be null or empty, and the loop then does nothing. Elements that are
     * not objects are read as strings and added with size 0 and force true. Object elements go to
     * collectFromNode, either through a decoded nested key or directly. Finally the root's own
     * nested node and the root itself are checked.
     */
    public static void collectFromItems(JSONObject root, MediaInfo3 info, HashSet seen) {
        if (root == null) {
            return;
        }
        String[] keys = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
        JSONArray items = null;
        for (int i = 0; i < 4; i++) {
            items = root.optJSONArray(keys[i]);
            if (items != null && items.length() > 0) {
                break;
            }
        }
        if (items != null) {
            for (int i2 = 0; i2 < items.length(); i2++) {
                JSONObject item = items.optJSONObject(i2);
                if (item == null) {
                    addCandidate(items.optString(i2, ""), 0, info, seen, true);
                } else if (item.has(StringDecoder.decode("", ""))) {
                    collectFromNode(item.optJSONObject(StringDecoder.decode("", "")), info, seen);
                } else {
                    collectFromNode(item, info, seen);
                }
            }
        }
        if (root.has(StringDecoder.decode("", ""))) {
            collectFromNode(root.optJSONObject(StringDecoder.decode("", "")), info, seen);
        }
        collectFromNode(root, info, seen);
    }

    /**
     * Returns an empty string beyond depth 8 or for a null or scalar value. Under a decoded child
     * key it takes a direct text value, or else joins the text of each part object in an array. If
     * that is empty, it searches the object's values in key-iteration order and array elements in
     * index order, and returns the first non-empty result.
     */
    public static String findFirstText(int depth, Object obj) {
        String text;
        if (obj != null && depth <= 8) {
            if (obj instanceof JSONObject) {
                JSONObject object = (JSONObject) obj;
                if (object.has(StringDecoder.decode("", ""))) {
                    JSONObject child = object.optJSONObject(StringDecoder.decode("", ""));
                    if (child != null) {
                        text = child.optString(StringDecoder.decode("", ""), "");
                        if (text.length() <= 0) {
                            JSONArray parts = child.optJSONArray(StringDecoder.decode("", ""));
                            if (parts != null) {
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < parts.length(); i++) {
                                    JSONObject part = parts.optJSONObject(i);
                                    if (part != null) {
                                        sb.append(part.optString(StringDecoder.decode("", ""), ""));
                                    }
                                }
                                text = sb.toString();
                            } else {
                                text = "";
                            }
                        }
                    } else {
                        text = "";
                    }
                    if (text.length() > 0) {
                        return text;
                    }
                }
                Iterator keyIterator = object.keys();
                while (keyIterator.hasNext()) {
                    String found = findFirstText(depth + 1, object.opt((String) keyIterator.next()));
                    if (found.length() > 0) {
                        return found;
                    }
                }
                return "";
            }
            if (obj instanceof JSONArray) {
                JSONArray array = (JSONArray) obj;
                for (int i2 = 0; i2 < array.length(); i2++) {
                    String found = findFirstText(depth + 1, array.opt(i2));
                    if (found.length() > 0) {
                        return found;
                    }
                }
                return "";
            }
        }
        return "";
    }
}
