/*
 * Runs a query against one or more source sites and gathers the links found in their responses
 * into a MediaInfo3, whose tags list holds one MediaItem per accepted link. searchAll drives the
 * work: for each source it tries four request strategies in turn (searchFirstHit, searchByParams,
 * searchJsonResults, searchMirror) and returns the first result that hasResults accepts, sorted by
 * sortResults. Each strategy sends GET or POST requests through HttpUtils and hands each non-empty
 * body to parseHtmlResults, parseContent or a JSON reader, and all of these funnel links into
 * addCandidate. addCandidate applies keyword and host filters, deduplicates through a per-result
 * seen set and sorts each link into one of three item types. The compiled patterns and the
 * stopWords set are static state built once at class load and only read by the methods here.
 */
package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Declared abstract and holds only static members, so every method here is called through the
 * class name.
 */
public abstract class WebSearchParser {
    /**
     * Flag 34 is CASE_INSENSITIVE plus DOTALL, so matching ignores case and '.' can span line
     * breaks inside a block; parseHtmlResults reads group 1 as the link and group 2 as its title.
     */
    public static final Pattern blockPattern =
            Pattern.compile(StringDecoder.decode("", ""), 34);
    /**
     * Flag 2 is CASE_INSENSITIVE; this pattern and the other single-flag patterns below are read
     * through group 1 only.
     */
    public static final Pattern hrefPattern =
            Pattern.compile(StringDecoder.decode("", ""), 2);
    /**
     * Group 1 of the first match in a source's page becomes the token that searchFirstHit and
     * searchJsonResults send in their POST bodies.
     */
    public static final Pattern tokenPattern =
            Pattern.compile(StringDecoder.decode("", ""), 2);
    /**
     * The first match replaces the result title in parseHtmlResults, but only when it passes the
     * length and term checks there.
     */
    public static final Pattern snippetPattern =
            Pattern.compile(StringDecoder.decode("", ""), 2);
    /**
     * Drives the third link pass in parseHtmlResults; its group 1 goes through cleanText before
     * filtering.
     */
    public static final Pattern imagePattern =
            Pattern.compile(StringDecoder.decode("", ""), 2);
    /**
     * Used as the last pass of parseHtmlResults and as the only pass of the fallback in
     * parseContent.
     */
    public static final Pattern anchorPattern =
            Pattern.compile(StringDecoder.decode("", ""), 2);
    /**
     * Host list for addCandidate: a link whose host equals an entry, or ends with a separator plus
     * an entry, must carry a related keyword in its URL or title. Being a set, it collapses
     * duplicate words and may hold fewer than 31 entries.
     */
    public static final HashSet stopWords = new HashSet();
    static {
        // The array size and the loop bound below must both stay at 31; adding a word means
        // changing both.
        String[] words = new String[31];
        words[0] = StringDecoder.decode("", "");
        words[1] = StringDecoder.decode("", "");
        words[2] = StringDecoder.decode("", "");
        words[3] = StringDecoder.decode("", "");
        words[4] = StringDecoder.decode("", "");
        words[5] = StringDecoder.decode("", "");
        words[6] = StringDecoder.decode("", "");
        words[7] = StringDecoder.decode("", "");
        words[8] = StringDecoder.decode("", "");
        words[9] = StringDecoder.decode("", "");
        words[10] = StringDecoder.decode("", "");
        words[11] = StringDecoder.decode("", "");
        words[12] = StringDecoder.decode("", "");
        words[13] = StringDecoder.decode("", "");
        words[14] = StringDecoder.decode("", "");
        words[15] = StringDecoder.decode("", "");
        words[16] = StringDecoder.decode("", "");
        words[17] = StringDecoder.decode("", "");
        words[18] = StringDecoder.decode("", "");
        words[19] = StringDecoder.decode("", "");
        words[20] = StringDecoder.decode("", "");
        words[21] = StringDecoder.decode("", "");
        words[22] = StringDecoder.decode("", "");
        words[23] = StringDecoder.decode("", "");
        words[24] = StringDecoder.decode("", "");
        words[25] = StringDecoder.decode("", "");
        words[26] = StringDecoder.decode("", "");
        words[27] = StringDecoder.decode("", "");
        words[28] = StringDecoder.decode("", "");
        words[29] = StringDecoder.decode("", "");
        words[30] = StringDecoder.decode("", "");
        for (int i = 0; i < 31; i++) {
            stopWords.add(words[i]);
        }
    }

    /**
     * Applies five replacements in sequence, and the last two turn their targets into a single
     * space. Because they chain, text produced by an earlier replacement can be matched by a later
     * one, so their order matters. A null input throws NullPointerException, whereas cleanText
     * guards against null first.
     */
    public static String decodeEntities(String input) {
        return input.replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), " ").replace(StringDecoder.decode("", ""), " ");
    }

    /**
     * Posts a form body to three endpoints derived from the source's base URL and returns the
     * first parsed result that holds links, or null when none does.
     */
    public static MediaInfo3 searchFirstHit(String mirror, String genre, String query) throws IOException {
        String searchPath = TextBuilder.finish("", "", TextBuilder.newBuilder(baseUrl(mirror)));
        String indexPath = TextBuilder.finish("", "", TextBuilder.newBuilder(baseUrl(mirror)));
        String jsonPath = TextBuilder.finish("", "", TextBuilder.newBuilder(baseUrl(mirror)));
        // The token stays empty when the page fetch throws, returns a null response or body, or
        // the pattern finds nothing. Every failure lands in the catch, so the POSTs below still go
        // out.
        String token = "";
        try {
            HttpResponse resp = HttpUtils.fetchResponse(mirror, HttpUtils.defaultHeaders(), 18000);
            String page = (String) resp.body;
            if (page != null) {
                Matcher m = tokenPattern.matcher(page);
                if (m.find()) token = m.group(1);
            }
        } catch (Exception ignored) {}
        // the charset helper also appends to the builder it is given
        StringBuilder bodyBuilder = new StringBuilder();
        bodyBuilder.append(URLEncoder.encode(genre, TextBuilder.charsetOf("", "", bodyBuilder, "", "")));
        bodyBuilder.append(StringDecoder.decode("", ""));
        bodyBuilder.append(URLEncoder.encode(token, StringDecoder.decode("", "")));
        String bodyParam = bodyBuilder.append(URLEncoder.encode(token, TextBuilder.charsetOf("", "", bodyBuilder, "", ""))).toString();
        // buildRequestParams returns a new map, so the extra entry added next affects only these
        // requests.
        HashMap headers = buildRequestParams(mirror);
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        String[] endpoints = new String[]{searchPath, indexPath, jsonPath};
        // Endpoints are tried in array order, and a null response or an empty body moves on to the
        // next. An exception from postBody is not caught here, so it leaves the method and skips
        // the remaining endpoints.
        for (int ep = 0; ep < 3; ep++) {
            HttpResponse resp = HttpUtils.postBody(endpoints[ep], bodyParam, headers, 22000);
            if (resp == null) continue;
            String raw = (String) resp.body;
            if (raw == null || raw.length() == 0) continue;
            String body = raw.trim();
            // A body starting with the marker is first read as JSON, and the named string field is
            // parsed as HTML. If that field is missing, empty or yields no links, or the JSON is
            // malformed, the whole body is still parsed as HTML below.
            if (body.startsWith(StringDecoder.decode("", ""))) {
                try {
                    JSONObject json = new JSONObject(body);
                    String nested = json.optString(StringDecoder.decode("", ""), "");
                    if (nested.length() > 0) {
                        MediaInfo3 nestedResult = parseHtmlResults(nested, genre, query, mirror);
                        if (hasResults(nestedResult)) return nestedResult;
                    }
                } catch (Exception ignored) {}
            }
            MediaInfo3 result = parseHtmlResults(body, genre, query, mirror);
            if (hasResults(result)) return result;
        }
        // Null rather than an empty result, which hasResults treats the same way.
        return null;
    }

    /**
     * Null-safe test used by every search path: true only when the result and its tags list exist
     * and the list holds at least one item.
     */
    public static boolean hasResults(MediaInfo3 result) {
        return result != null && result.tags != null && !result.tags.isEmpty();
    }

    /**
     * Null becomes an empty string. Otherwise entities are decoded before three further
     * replacements and a trim, so those replacements also act on text that entity decoding
     * produced.
     */
    public static String cleanText(String input) {
        if (input == null) return "";
        return decodeEntities(input).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).trim();
    }

    // lower values rank first; plain entries are scored by keywords in their name
    public static int scoreCategory(MediaItem item) {
        // Scores run from 0 to 9: null scores 9, type 1 scores 8 and type 2 scores 7. Other types
        // are scored by the first keyword group that matches the lower-cased title, checked from
        // top to bottom, so a title matching both the 0 and 5 groups scores 0. A title with no
        // keyword scores 4, which places it between groups 3 and 5.
        if (item == null) return 9;
        if (item.type == 1) return 8;
        if (item.type == 2) return 7;
        // A null title is treated as empty, matches no keyword and scores 4; Locale.US keeps
        // lower-casing independent of the device's default locale.
        String lower = (item.title != null ? item.title : "").toLowerCase(Locale.US);
        if (lower.contains(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", ""))) return 0;
        if (lower.contains(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", ""))) return 1;
        if (lower.contains(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", ""))) return 2;
        if (lower.contains(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", ""))) return 3;
        if (lower.contains(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", ""))) return 5;
        if (lower.contains(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", ""))) return 6;
        return 4;
    }

    /**
     * Returns the lower-cased host, with a four-character prefix removed when present, or an empty
     * string when java.net.URL rejects the text (for example, a relative link). addCandidate
     * treats that empty result as a rejection.
     */
    public static String extractHost(String url) {
        try {
            String host = new URL(url).getHost().toLowerCase(Locale.US);
            // substring(4) relies on the tested prefix being exactly four characters long, so the
            // two must change together.
            if (host.startsWith(StringDecoder.decode("", ""))) host = host.substring(4);
            return host;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Null becomes empty, which lets searchAll pass exception messages that may be null; each
     * regex match becomes one space and the ends are trimmed.
     */
    public static String normalizeSpace(String input) {
        return input == null ? "" : input.replaceAll(StringDecoder.decode("", ""), " ").trim();
    }

    public static String baseUrl(String url) {
        int schemeEnd = url.indexOf('/', 8);
        return schemeEnd > 0 ? url.substring(0, schemeEnd) : url;
    }

    /**
     * Lists with two or more items are sorted in place through Collections.sort with
     * OldestFirstComparator(6). The same object is returned, and null results or shorter lists
     * pass through unchanged.
     */
    public static MediaInfo3 sortResults(MediaInfo3 result) {
        if (result != null && result.tags != null && result.tags.size() >= 2) {
            Collections.sort(result.tags, new OldestFirstComparator(6));
        }
        return result;
    }

    /**
     * Builds a fresh result: url holds the genre argument, and title starts as the query argument
     * but may be replaced later. sourceType joins the query, a separator and the source's host
     * from extractHost, which is empty for an invalid source URL.
     */
    public static MediaInfo3 newResult(String genre, String query, String mirror) {
        MediaInfo3 result = new MediaInfo3();
        result.url = genre;
        result.sourceType = TextBuilder.newBuilder(query).append(StringDecoder.decode("", "")).append(extractHost(mirror)).toString();
        result.title = query;
        return result;
    }

    /**
     * Works like searchFirstHit but expects a JSON reply. Each of three endpoints gets one POST,
     * and a reply is read only when its trimmed body starts with the marker and holds the named
     * array.
     */
    public static MediaInfo3 searchJsonResults(String mirror, String genre, String query) throws IOException {
        String base = baseUrl(mirror);
        String token = "";
        try {
            HttpResponse resp = HttpUtils.fetchResponse(mirror, HttpUtils.defaultHeaders(), 18000);
            String page = (String) resp.body;
            if (page != null) {
                Matcher m = tokenPattern.matcher(page);
                if (m.find()) token = m.group(1);
            }
        } catch (Exception ignored) {}
        String[] endpoints = {
            TextBuilder.finish("", "", new StringBuilder().append(base)),
            TextBuilder.finish("", "", TextBuilder.newBuilder(base)),
            TextBuilder.finish("", "", TextBuilder.newBuilder(base))
        };
        StringBuilder paramBuilder = new StringBuilder();
        String queryParam = paramBuilder.append(URLEncoder.encode(genre, TextBuilder.charsetOf("", "", paramBuilder, "", ""))).toString();
        // The token part is appended only when a token was found, so without one the body carries
        // no token field at all.
        if (token.length() > 0) {
            StringBuilder tokenBuilder = TextBuilder.newBuilder(queryParam);
            queryParam = tokenBuilder.append(URLEncoder.encode(token, TextBuilder.charsetOf("", "", tokenBuilder, "", ""))).toString();
        }
        HashMap headers = buildRequestParams(mirror);
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        for (String endpoint : endpoints) {
            HttpResponse resp = HttpUtils.postBody(endpoint, queryParam, headers, 22000);
            if (resp == null) continue;
            String raw = (String) resp.body;
            // A reply that is not JSON moves straight on to the next endpoint, with no HTML
            // parsing, unlike in searchFirstHit.
            if (raw == null || !raw.trim().startsWith(StringDecoder.decode("", ""))) continue;
            try {
                JSONObject json = new JSONObject(raw);
                JSONArray items = json.optJSONArray(StringDecoder.decode("", ""));
                if (items == null) continue;
                MediaInfo3 result = newResult(genre, query, mirror);
                // Optional fields: a non-empty title overrides the query title, and album falls
                // back to an empty string.
                String title = json.optString(StringDecoder.decode("", ""), "");
                if (title.length() > 0) result.title = title;
                result.album = json.optString(StringDecoder.decode("", ""), "");
                // The dedupe set belongs to this one response, so links are compared only within
                // the result being built.
                HashSet seen = new HashSet();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject entry = items.optJSONObject(i);
                    if (entry == null) continue;
                    // The first field is the link. The second field, or the third when the second
                    // is empty, is passed as addCandidate's title argument, which the keyword
                    // filters and the display title read.
                    String raw2 = entry.optString(StringDecoder.decode("", ""), "");
                    String href = entry.optString(StringDecoder.decode("", ""), "");
                    if (href.length() <= 0) href = entry.optString(StringDecoder.decode("", ""), "");
                    addCandidate(result, raw2, href, genre, seen);
                }
                // Any exception, such as malformed JSON, is swallowed and the next endpoint is
                // tried.
                if (hasResults(result)) return result;
            } catch (Exception ignored) {}
        }
        return null;
    }

    /**
     * A blank body returns null. The body is entity-decoded here and again inside
     * parseHtmlResults. When that finds nothing, only the anchor pattern runs over the decoded
     * text, into a fresh result and seen set, and null is returned if both attempts come up empty.
     */
    public static MediaInfo3 parseContent(String body, String genre, String query, String mirror) {
        if (body == null || body.trim().length() == 0) return null;
        String decoded = decodeEntities(body);
        MediaInfo3 parsed = parseHtmlResults(decoded, genre, query, mirror);
        if (hasResults(parsed)) return parsed;
        MediaInfo3 fallback = newResult(genre, query, mirror);
        HashSet seen = new HashSet();
        Matcher anchorMatch = anchorPattern.matcher(decoded);
        while (anchorMatch.find()) {
            addCandidate(fallback, cleanText(anchorMatch.group(1)), "", genre, seen);
        }
        return hasResults(fallback) ? fallback : null;
    }

    /**
     * A query that is empty after trimming throws before any request. The trimmed query goes
     * through UrlValidator.validateUrl, and the validated text is passed as the second argument of
     * each strategy, with genre as the third.
     */
    public static MediaInfo3 searchAll(String rawQuery, String genre, String[] sources) throws Exception {
        if (rawQuery.trim().length() == 0) {
            throw new Exception(StringDecoder.decode("", ""));
        }
        String query = UrlValidator.validateUrl(rawQuery.trim());
        String lastError = "";
        // Sources are tried in order, and each runs up to four strategies. The first non-empty
        // result ends the search, so later sources are never contacted.
        for (String mirror : sources) {
            try {
                MediaInfo3 result = searchFirstHit(mirror, query, genre);
                if (hasResults(result)) return sortResults(result);
            } catch (Exception e) {
                // Only the most recent failure message survives. A null message normalizes to an
                // empty string and clears an earlier message, while a strategy that returns null
                // leaves lastError untouched.
                lastError = normalizeSpace(e.getMessage());
            }
            try {
                MediaInfo3 result = searchByParams(mirror, query, genre);
                if (hasResults(result)) return sortResults(result);
            } catch (Exception e) {
                lastError = normalizeSpace(e.getMessage());
            }
            try {
                MediaInfo3 result = searchJsonResults(mirror, query, genre);
                if (hasResults(result)) return sortResults(result);
            } catch (Exception e) {
                lastError = normalizeSpace(e.getMessage());
            }
            try {
                MediaInfo3 result = searchMirror(mirror, query, genre);
                if (hasResults(result)) return sortResults(result);
            } catch (Exception e) {
                lastError = normalizeSpace(e.getMessage());
            }
        }
        // Reached only when every strategy failed or found nothing. The message starts with genre
        // and a fixed text, and a detail part is added only when a failure message was recorded.
        // With an empty sources array no request is made and there is no detail.
        StringBuilder errBuilder = TextBuilder.newBuilder(genre).append(StringDecoder.decode("", ""));
        String detail = "";
        if (lastError.length() > 0) {
            StringBuilder detailBuilder = new StringBuilder();
            TextBuilder.appendDecoded("", "", detailBuilder, lastError);
            detail = TextBuilder.finish("", "", detailBuilder);
        }
        String errMsg = errBuilder.append(detail).toString();
        throw new Exception(errMsg);
    }

    /**
     * Builds three GET URLs from the encoded genre and fetches them in order, with the full source
     * URL set as one header value, then returns the first body that parses into links.
     */
    public static MediaInfo3 searchMirror(String mirror, String genre, String query) throws UnsupportedEncodingException {
        String encoded = URLEncoder.encode(genre, StringDecoder.decode("", ""));
        String base = baseUrl(mirror);
        ArrayList urls = new ArrayList();
        // The first URL extends the source URL itself, choosing one of two separators by whether
        // it already contains '?'; the other two URLs are built on the base URL.
        urls.add(TextBuilder.newBuilder(mirror).append(mirror.indexOf('?') >= 0 ? StringDecoder.decode("", "") : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(encoded).toString());
        urls.add(base + StringDecoder.decode("", "") + encoded);
        urls.add(base + StringDecoder.decode("", "") + encoded);
        HashMap headers = HttpUtils.defaultHeaders();
        headers.put(StringDecoder.decode("", ""), mirror);
        for (int i = 0; i < urls.size(); i++) {
            // An exception from the fetch is not caught here, so it ends this strategy and
            // searchAll records its message.
            HttpResponse resp = HttpUtils.fetchResponse((String) urls.get(i), headers, 22000);
            String body = (String) resp.body;
            if (body == null || body.length() == 0) continue;
            MediaInfo3 result = parseHtmlResults(body, genre, query, mirror);
            if (hasResults(result)) return result;
        }
        return null;
    }

    /**
     * Combines seven paths with five encoded parameter strings, for at most 35 POSTs. The path is
     * the outer loop, so all five parameter forms are tried on one path before the next. Each body
     * goes through parseContent, so the anchor-only fallback also applies here.
     */
    public static MediaInfo3 searchByParams(String mirror, String genre, String query) throws UnsupportedEncodingException {
        HashMap headers = buildRequestParams(mirror);
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        String[] queryPairs = new String[5];
        String encoded = URLEncoder.encode(genre, StringDecoder.decode("", ""));
        queryPairs[0] = TextBuilder.buildUrl("", "", new StringBuilder(), encoded);
        queryPairs[1] = TextBuilder.buildUrl("", "", new StringBuilder(), encoded);
        queryPairs[2] = TextBuilder.buildUrl("", "", new StringBuilder(), encoded);
        queryPairs[3] = TextBuilder.buildUrl("", "", new StringBuilder(), encoded);
        queryPairs[4] = TextBuilder.buildUrl("", "", new StringBuilder(), encoded);
        String[] paths = new String[]{
            TextBuilder.finish("", "", TextBuilder.newBuilder(baseUrl(mirror))),
            TextBuilder.finish("", "", TextBuilder.newBuilder(baseUrl(mirror))),
            TextBuilder.finish("", "", TextBuilder.newBuilder(baseUrl(mirror))),
            TextBuilder.finish("", "", TextBuilder.newBuilder(baseUrl(mirror))),
            TextBuilder.finish("", "", TextBuilder.newBuilder(baseUrl(mirror))),
            TextBuilder.finish("", "", TextBuilder.newBuilder(baseUrl(mirror))),
            TextBuilder.finish("", "", TextBuilder.newBuilder(baseUrl(mirror)))
        };
        for (String path : paths) {
            for (String params : queryPairs) {
                // Failures are swallowed per request, so one bad path or parameter set does not
                // stop the remaining combinations.
                try {
                    HttpResponse resp = HttpUtils.postBody(path, params, headers, 22000);
                    if (resp == null) continue;
                    String body = (String) resp.body;
                    if (body == null || body.length() == 0) continue;
                    MediaInfo3 result = parseContent(body, genre, query, mirror);
                    if (hasResults(result)) return result;
                } catch (Exception ignored) {}
            }
        }
        return null;
    }

    /**
     * Copies the default headers into a new HashMap and then adds four entries: two fixed values,
     * the base URL and the full source URL. Callers can then add their own entry without touching
     * the map HttpUtils returned.
     */
    public static HashMap buildRequestParams(String mirror) {
        HashMap headers = new HashMap(HttpUtils.defaultHeaders());
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), baseUrl(mirror));
        headers.put(StringDecoder.decode("", ""), mirror);
        return headers;
    }

    /**
     * Filters one link and, when it passes, appends a MediaItem to result.tags. Rejection is
     * silent and covers a null link, one without the required prefix, one already in seen, one
     * equal to genre and one whose host cannot be parsed.
     */
    public static void addCandidate(MediaInfo3 result, String rawUrl, String title, String genre, HashSet seen) {
        if (rawUrl == null) return;
        // One substring is replaced in the trimmed link before any check, so deduplication and
        // every filter see the rewritten form.
        String url = rawUrl.trim().replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (!url.startsWith(StringDecoder.decode("", "")) || seen.contains(url) || url.equals(genre)) return;
        String host = extractHost(url);
        if (host.length() == 0) return;
        String lower = url.toLowerCase(Locale.US);
        int qPos = lower.indexOf('?');
        // Only the part before '?' is tested against the direct pattern, so query parameters
        // cannot make a link qualify; the keyword tests below still use the whole lower-cased
        // link.
        String path = qPos >= 0 ? lower.substring(0, qPos) : lower;
        // links whose path matches the direct pattern, or that contain an accepted keyword, skip the keyword filters
        filters:
        if (!path.matches(StringDecoder.decode("", ""))) {
            // Inside the block, any of these six terms rejects the link outright, before the
            // accepted list is consulted.
            if (lower.contains(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", ""))) return;
            String[] accepted = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
            // The bound 29 must match accepted.length. One hit breaks out of the labeled block and
            // skips every remaining check inside it.
            for (int i = 0; i < 29; i++) {
                if (lower.contains(accepted[i])) break filters;
            }
            // A link with none of these eight keywords must get one of six others from its title
            // and must also avoid all thirteen nonMedia terms. A link that has one of the eight
            // skips both checks. For example, an empty title combined with none of the eight
            // keywords is always rejected here.
            if (!lower.contains(StringDecoder.decode("", "")) && !lower.contains(StringDecoder.decode("", "")) && !lower.contains(StringDecoder.decode("", "")) && !lower.contains(StringDecoder.decode("", "")) && !lower.contains(StringDecoder.decode("", "")) && !lower.contains(StringDecoder.decode("", "")) && !lower.contains(StringDecoder.decode("", "")) && !lower.contains(StringDecoder.decode("", ""))) {
                String titleLower = title == null ? "" : title.toLowerCase(Locale.US);
                if (!titleLower.contains(StringDecoder.decode("", "")) && !titleLower.contains(StringDecoder.decode("", "")) && !titleLower.contains(StringDecoder.decode("", "")) && !titleLower.contains(StringDecoder.decode("", "")) && !titleLower.contains(StringDecoder.decode("", "")) && !titleLower.contains(StringDecoder.decode("", ""))) return;
                String[] nonMedia = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
                // The bound 13 must match nonMedia.length.
                for (int i = 0; i < 13; i++) {
                    if (lower.contains(nonMedia[i])) return;
                }
            }
        }
        // links on listed hosts are kept only when the link or its title looks related
        for (String stop : (HashSet<String>) stopWords) {
            // Only the first matching host entry is checked, and then break ends the loop; hosts
            // that match no entry pass untouched. The cast works because the entries added in the
            // static block are Strings.
            if (!host.equals(stop) && !host.endsWith(StringDecoder.decode("", "") + stop)) continue;
            String urlLower = url.toLowerCase(Locale.US);
            String titleLower = title == null ? "" : title.toLowerCase(Locale.US);
            if (!urlLower.contains(StringDecoder.decode("", "")) && !urlLower.contains(StringDecoder.decode("", "")) && !urlLower.contains(StringDecoder.decode("", "")) && !urlLower.contains(StringDecoder.decode("", "")) && !urlLower.contains(StringDecoder.decode("", "")) && !urlLower.contains(StringDecoder.decode("", "")) && !urlLower.contains(StringDecoder.decode("", ""))
                    && !titleLower.contains(StringDecoder.decode("", "")) && !titleLower.contains(StringDecoder.decode("", "")) && !titleLower.contains(StringDecoder.decode("", "")) && !titleLower.contains(StringDecoder.decode("", "")) && !titleLower.contains(StringDecoder.decode("", "")) && !titleLower.contains(StringDecoder.decode("", ""))) {
                return;
            }
            break;
        }
        // A link enters seen only after passing every filter. A link rejected under one title can
        // therefore still be accepted later in the same parse if another match brings a title that
        // satisfies the keyword checks.
        seen.add(url);
        lower = url.toLowerCase(Locale.US);
        // The first test wins: a link that passes both counts as type 1. The prefix, suffix and
        // fallback label follow the same order, and the second test also reads the title.
        boolean isVideo = lower.matches(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", ""));
        boolean isAudio = lower.matches(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", ""))
                || (title != null && title.toLowerCase(Locale.US).contains(StringDecoder.decode("", "")))
                || (title != null && title.toLowerCase(Locale.US).contains(StringDecoder.decode("", "")));
        int type = isVideo ? 1 : (isAudio ? 2 : 0);
        String prefix = isVideo ? StringDecoder.decode("", "") : (isAudio ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        String suffix = isVideo ? StringDecoder.decode("", "") : (isAudio ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        String displayTitle = "";
        if (title != null) {
            displayTitle = title.trim().replaceAll(StringDecoder.decode("", ""), " ");
        }
        // Empty titles and titles over 40 characters are replaced by a label plus the 1-based
        // position the item will take; with two items already in tags, the new one is numbered 3.
        // result.tags must be non-null here.
        if (displayTitle.length() == 0 || displayTitle.length() > 40) {
            displayTitle = new StringBuilder().append(isVideo ? StringDecoder.decode("", "") : (isAudio ? StringDecoder.decode("", "") : StringDecoder.decode("", ""))).append(result.tags.size() + 1).toString();
        }
        MediaItem item = new MediaItem(type, url, displayTitle, prefix, suffix);
        // flagged comes from a substring test on the lower-cased link only, never on the title.
        item.flagged = lower.contains(StringDecoder.decode("", ""));
        result.tags.add(item);
    }

    /**
     * Returns null for a null or empty body and when no link survives. After entity decoding, four
     * passes share one seen set: block matches run first and carry titles, then href, image and
     * anchor matches run without titles. A link accepted in the block pass therefore keeps its
     * title.
     */
    public static MediaInfo3 parseHtmlResults(String body, String genre, String query, String mirror) {
        if (body == null || body.length() == 0) return null;
        String decoded = decodeEntities(body);
        MediaInfo3 result = newResult(genre, query, mirror);
        Matcher snippetMatch = snippetPattern.matcher(decoded);
        if (snippetMatch.find()) {
            String snippet = snippetMatch.group(1).trim();
            String snippetLower = snippet.toLowerCase(Locale.US);
            // The snippet replaces the title only when it is longer than two characters after
            // trimming and lacks the excluded term; otherwise the query stays as the title.
            if (snippet.length() > 2 && !snippetLower.contains(StringDecoder.decode("", ""))) {
                result.title = snippet;
            }
        }
        HashSet seen = new HashSet();
        Matcher blockMatch = blockPattern.matcher(decoded);
        while (blockMatch.find()) {
            String url = blockMatch.group(1);
            String title = blockMatch.group(2);
            // A null group 2 gives an empty title; otherwise two regex replacements each turn
            // their matches into a space before the trim.
            title = title == null ? "" : title.replaceAll(StringDecoder.decode("", ""), " ").replaceAll(StringDecoder.decode("", ""), " ").trim();
            addCandidate(result, url, title, genre, seen);
        }
        Matcher hrefMatch = hrefPattern.matcher(decoded);
        while (hrefMatch.find()) {
            addCandidate(result, cleanText(hrefMatch.group(1)), "", genre, seen);
        }
        Matcher imageMatch = imagePattern.matcher(decoded);
        while (imageMatch.find()) {
            addCandidate(result, cleanText(imageMatch.group(1)), "", genre, seen);
        }
        Matcher anchorMatch = anchorPattern.matcher(decoded);
        while (anchorMatch.find()) {
            addCandidate(result, cleanText(anchorMatch.group(1)), "", genre, seen);
        }
        return hasResults(result) ? result : null;
    }
}
