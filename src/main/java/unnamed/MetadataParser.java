/*
 * Builds a MediaInfo3 of media links plus title, artist and album text from a remote response.
 * fetchResult validates the input URL and serves a cached result younger than 90 seconds.
 * Otherwise it posts the URL with extra headers, hands the body to parseContent, and polls a
 * follow-up address up to 12 times when no links come back. parseContent reads text fields with
 * findFirstMatch, walks any JSON from the first brace through parseJsonObject, then scans the raw
 * text with linkPattern, and both paths pass each candidate to addLink. One seen-URL set per parse
 * stops addLink from adding a link twice, and successful results go into the shared static cache.
 */
package unnamed;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class MetadataParser {
    public static final String requestHeader;
    /**
     * Shared across threads and keyed by validated URL; values are CacheEntry objects holding a
     * result and a timestamp that fetchResult compares against 90 seconds.
     */
    public static final ConcurrentHashMap cache;
    public static final Pattern linkPattern;

    static {
        requestHeader = StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        cache = new ConcurrentHashMap();
        linkPattern = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
    }

    /**
     * Tries each key in order and stops at the first one whose case-insensitive pattern matches,
     * returning its first capture group after cleanText; returns an empty string, never null, when
     * no key matches.
     */
    public static String findFirstMatch(final String s, final String... array) {
        for (final String str : array) {
            // The key is quoted, so regex characters in it match literally; a new pattern is
            // compiled for every key on every call.
            final Matcher matcher = Pattern.compile(StringDecoder.decode("", "") + Pattern.quote(str) + StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE).matcher(s);
            if (matcher.find()) {
                return cleanText(matcher.group(1));
            }
        }
        return "";
    }

    public static String cleanText(final String str) {
        // Applies three literal replacements in sequence, each on the output of the one before, so
        // later replacements also see text produced by earlier ones.
        return str.replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    /**
     * Returns the first non-empty value among the given keys in order, or an empty string; a
     * missing key counts as empty through the optString default.
     */
    public static String optFirstString(final JSONObject jsonObject, final String... array) {
        for (final String s : array) {
            final String optString = jsonObject.optString(s, "");
            if (optString.length() > 0) {
                return optString;
            }
        }
        return "";
    }

    public static MediaInfo3 parseContent(final String s, final String suggestedName) {
        // Null or empty input yields null rather than an empty result.
        if (s == null || s.length() == 0) {
            return null;
        }
        final MediaInfo3 info = new MediaInfo3();
        // fetchResult passes the validated input URL here, so url records the address that was
        // looked up.
        info.url = suggestedName;
        info.sourceType = StringDecoder.decode("", "");
        info.title = findFirstMatch(s, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        info.artist = findFirstMatch(s, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        info.album = findFirstMatch(s, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        final HashSet<String> seenUrls = new HashSet<String>();
        // Text before the first opening brace is skipped; a JSON parse failure is swallowed so the
        // regex scan below still runs.
        final int trim = s.indexOf('{');
        if (trim >= 0) {
            try {
                parseJsonObject(new JSONObject(s.substring(trim)), info, seenUrls);
            } catch (final Exception ex) {
            }
        }

        // Raw-text links share the seenUrls set, so a link already taken from the JSON is not
        // added again and keeps its JSON-derived labels.
        final Matcher matcher = linkPattern.matcher(s);
        while (matcher.find()) {
            addLink(info, cleanText(matcher.group()), "", "", "", seenUrls);
        }
        // A result with no links is reported as null even when title, artist or album were found.
        return info.tags.isEmpty() ? null : info;
    }

    /**
     * Fills mediaInfo from one JSON object and then from every nested object it reaches, sharing
     * the same info and set through the whole recursion.
     */
    public static void parseJsonObject(final JSONObject jsonObject, final MediaInfo3 mediaInfo, final HashSet<String> set){
        final String trim = optFirstString(jsonObject, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // The JSON title replaces the regex title only when that is empty or equals a fixed
        // placeholder, so the first usable title wins.
        if (trim.length() > 0 && (mediaInfo.title.length() == 0 || StringDecoder.decode("", "").equals(mediaInfo.title))) {
            mediaInfo.title = trim;
        }
        final String trim2 = optFirstString(jsonObject, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // Artist is overwritten whenever non-empty, so the last object visited that has one
        // decides it; album, below, only fills an empty value.
        if (trim2.length() > 0) {
            mediaInfo.artist = trim2;
        }
        final String trim3 = optFirstString(jsonObject, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (trim3.length() > 0 && mediaInfo.album.length() == 0) {
            mediaInfo.album = trim3;
        }
        // These three lookups supply the labels that addLink uses to describe each link found
        // directly in this object.
        final String optFirstString = optFirstString(jsonObject, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        final String optFirstString2 = optFirstString(jsonObject, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        final String optFirstString3 = optFirstString(jsonObject, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        final String[] array = { StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "") };
        // Each of the six fixed keys is checked once; only values starting with the fixed link
        // prefix are passed on.
        for (int j = 0; j < 6; ++j) {
            final String optString = jsonObject.optString(array[j], "");
            if (optString.startsWith(StringDecoder.decode("", ""))) {
                addLink(mediaInfo, optString, optFirstString, optFirstString2, optFirstString3, set);
            }
        }
        final JSONArray names = jsonObject.names();
        if (names == null) {
            return;
        }
        // Walk nested objects and arrays for further links
        for (int k = 0; k < names.length(); ++k) {
            final String optString2 = names.optString(k);
            final Object value = jsonObject.opt(optString2);
            if (value instanceof JSONObject) {
                parseJsonObject((JSONObject)value, mediaInfo, set);
            }
            else if (value instanceof JSONArray) {
                final JSONArray jsonArray = (JSONArray)value;
                // Inside arrays only objects and strings are examined; numbers and nested arrays
                // are skipped.
                for (int l = 0; l < jsonArray.length(); ++l) {
                    final Object value2 = jsonArray.opt(l);
                    if (value2 instanceof JSONObject) {
                        parseJsonObject((JSONObject)value2, mediaInfo, set);
                    }
                    else if (value2 instanceof String) {
                        final String s2 = (String)value2;
                        if (s2.startsWith(StringDecoder.decode("", ""))) {
                            // A string in an array is labelled with the key that holds the array,
                            // with no further labels.
                            addLink(mediaInfo, s2, optString2, "", "", set);
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one MediaItem to mediaInfo.tags for a link that starts with the fixed prefix, has not
     * been seen and contains neither excluded fragment; anything else is ignored silently. s may
     * be null, but s2 and s3 must not be, since their length is read.
     */
    public static void addLink(final MediaInfo3 mediaInfo, String str, final String s, final String s2, final String s3, final HashSet<String> set) {
        if (str != null) {
            if (str.startsWith(StringDecoder.decode("", ""))) {
                if (!set.contains(str)) {
                    final String lowerCase = str.toLowerCase(Locale.US);
                    if (!lowerCase.contains(StringDecoder.decode("", "")) && !lowerCase.contains(StringDecoder.decode("", ""))) {
                        final String lowerCase2 = ((s != null) ? s : "").toLowerCase(Locale.US);
                        // mb is set when the first label contains any of five fragments or the
                        // link contains one, and failing that when the link contains any of four
                        // others; it picks the item kind (2 or 0), the default format s4 and the
                        // label prefix.
                        boolean mb = lowerCase2.contains(StringDecoder.decode("", "")) || lowerCase2.contains(StringDecoder.decode("", "")) || lowerCase2.contains(StringDecoder.decode("", "")) || lowerCase2.contains(StringDecoder.decode("", "")) || lowerCase2.contains(StringDecoder.decode("", "")) || lowerCase.contains(StringDecoder.decode("", ""));
                        if (!mb && (lowerCase.contains(StringDecoder.decode("", "")) || lowerCase.contains(StringDecoder.decode("", "")) || lowerCase.contains(StringDecoder.decode("", "")) || lowerCase.contains(StringDecoder.decode("", "")))) {
                            mb = true;
                        }
                        String s4;
                        if (mb) {
                            s4 = StringDecoder.decode("", "");
                        }
                        else {
                            s4 = StringDecoder.decode("", "");
                        }
                        // A recognised extension in the link overrides the default format
                        final Matcher matcher = TextBuilder.match("", "", str);
                        // Only one of seven allowed extensions replaces the default s4; any other
                        // captured value leaves it unchanged.
                        if (matcher.find()) {
                            final String lowerCase3 = matcher.group(1).toLowerCase(Locale.US);
                            if (lowerCase3.equals(StringDecoder.decode("", "")) || lowerCase3.equals(StringDecoder.decode("", "")) || lowerCase3.equals(StringDecoder.decode("", "")) || lowerCase3.equals(StringDecoder.decode("", "")) || lowerCase3.equals(StringDecoder.decode("", "")) || lowerCase3.equals(StringDecoder.decode("", "")) || lowerCase3.equals(StringDecoder.decode("", ""))) {
                                s4 = lowerCase3;
                            }
                        }
                        String s6;
                        // s6 depends on both mb and whether s4 ended up equal to a fixed value,
                        // giving four possible outcomes.
                        if (mb) {
                            if (StringDecoder.decode("", "").equals(s4)) {
                                s6 = StringDecoder.decode("", "");
                            }
                            else {
                                s6 = StringDecoder.decode("", "");
                            }
                        }
                        else if (StringDecoder.decode("", "").equals(s4)) {
                            s6 = StringDecoder.decode("", "");
                        }
                        else {
                            s6 = StringDecoder.decode("", "");
                        }
                        final StringBuilder append = new StringBuilder().append(StringDecoder.decode("", ""));
                        String s7;
                        if (mb) {
                            s7 = StringDecoder.decode("", "");
                        }
                        else {
                            s7 = StringDecoder.decode("", "");
                        }
                        String s8 = append.append(s7).toString();
                        // Each extra label is appended only when non-empty and not equal to a
                        // fixed placeholder, with a suffix added when it matches a pattern.
                        if (s2.length() > 0 && !StringDecoder.decode("", "").equals(s2)) {
                            s8 = new StringBuilder().append(s8).append(" ").append(s2).append(s2.matches(StringDecoder.decode("", "")) ? StringDecoder.decode("", "") : "").toString();
                        }
                        if (s3.length() > 0 && !StringDecoder.decode("", "").equals(s3)) {
                            final StringBuilder sb2 = TextBuilder.newBuilder(s8);
                            TextBuilder.appendDecoded("", "", sb2, s3);
                            s8 = sb2.append(s3.matches(StringDecoder.decode("", "")) ? StringDecoder.decode("", "") : "").toString();
                        }
                        // When the built label equals a fixed value and the link contains a
                        // marker, one more fixed fragment is added to the label.
                        if (s8.equals(StringDecoder.decode("", "")) && lowerCase.contains(StringDecoder.decode("", ""))) {
                            s8 = TextBuilder.appendDecodedToString("", "", TextBuilder.newBuilder(s8));
                        }
                        final MediaItem item = new MediaItem(mb ? 2 : 0, str, s8, s4, s6);
                        // The album is copied at the moment the link is added, so an album filled
                        // in later by the JSON walk does not reach earlier items.
                        item.album = mediaInfo.album;
                        mediaInfo.tags.add(item);
                        // Only accepted links are recorded, so a link rejected for an excluded
                        // fragment is checked again if it turns up later.
                        set.add(str);
                    }
                }
            }
        }
    }

    /**
     * Throws on null or blank input and when no links are found after polling; otherwise returns a
     * cached or freshly parsed MediaInfo3.
     */
    public static MediaInfo3 fetchResult(final String input) throws Exception {
        if (input == null || input.trim().length() == 0) {
            throw new Exception(StringDecoder.decode("", ""));
        }
        // The validated URL is both the cache key and the value posted, so inputs that validate to
        // the same URL share a cache entry.
        final String validateUrl = UrlValidator.validateUrl(input);
        // Reuse a non-empty result fetched less than 90 seconds ago
        final CacheEntry cacheEntry = (CacheEntry)MetadataParser.cache.get(validateUrl);
        // A cached entry older than 90000 ms or with no links is ignored and refetched; it is
        // replaced only on success.
        if (cacheEntry != null) {
            if (System.currentTimeMillis() - cacheEntry.timestamp < 90000L) {
                final MediaInfo3 info = cacheEntry.value;
                if (!info.tags.isEmpty()) {
                    return info;
                }
            }
        }
        // Four headers are added on top of the defaults, one of them requestHeader; the same map
        // is reused for every follow-up request.
        final HashMap<String, String> defaultHeaders = HttpUtils.defaultHeaders();
        defaultHeaders.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultHeaders.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        defaultHeaders.put(StringDecoder.decode("", ""), MetadataParser.requestHeader);
        defaultHeaders.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // The first request posts the URL-encoded address as a form body with a 35000 ms timeout.
        final HttpResponse postForm = HttpUtils.postBody(StringDecoder.decode("", ""), StringDecoder.decode("", "") + URLEncoder.encode(validateUrl.trim(), StringDecoder.decode("", "")), defaultHeaders, 35000);
        MediaInfo3 result = parseContent((String) postForm.body, validateUrl);
        // s is a follow-up value pulled from the first body; without it no polling happens and an
        // empty result fails at once.
        String s = findFirstMatch((String) postForm.body, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (result == null || result.tags.isEmpty()) {
            if (s.length() > 0) {
                // Retry the follow-up request a limited number of times until links appear
                for (int i = 0; i < 12; ++i) {
                    // Example: links found on the third poll end the loop at this check on the
                    // fourth pass, after three 1500 ms waits; at most 12 polls run, each with a
                    // 15000 ms timeout.
                    if (result != null && !result.tags.isEmpty()) {
                        break;
                    }
                    try {
                        Thread.sleep(1500L);
                    }
                    catch (final InterruptedException ex) {}
                    final StringBuilder builder = new StringBuilder();
                    // Java evaluates the argument first, so whatever appendAndDecode writes into
                    // builder comes before the encoded value s.
                    final HttpResponse url = HttpUtils.fetchResponse(builder.append(URLEncoder.encode(s, TextBuilder.appendAndDecode("", "", builder, "", ""))).toString(), defaultHeaders, 15000);
                    result = parseContent((String) url.body, validateUrl);
                    final String body = (String) url.body;
                    final String lowerCase = ((body == null) ? "" : body.toLowerCase(Locale.US));
                    // The loop also stops as soon as the body contains any of four markers, even
                    // when that poll produced no links.
                    if (lowerCase.contains(StringDecoder.decode("", "")) || lowerCase.contains(StringDecoder.decode("", "")) || lowerCase.contains(StringDecoder.decode("", "")) || lowerCase.contains(StringDecoder.decode("", ""))) {
                        break;
                    }
                }
            }
            // Still no links after polling, or no follow-up value at all, raises the same
            // exception, so only results with links reach the cache.
            if (result == null || result.tags.isEmpty()) {
                throw new Exception(StringDecoder.decode("", ""));
            }
        }
        cache.put(validateUrl, new CacheEntry(result));
        return result;
    }
}
