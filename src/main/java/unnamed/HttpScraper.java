/*
 * Looks up downloadable media links for a page URL through a remote search service. search loads a
 * start page to collect a session token and cookies, then posts the URL, the token and a derived
 * key to each search endpoint in turn, and returns the first result that still has links after
 * checking. querySearchApi parses the JSON reply into a MediaInfo3 and passes every link it finds
 * to addCandidate, which normalises, de-duplicates and classifies it as a MediaItem. resolveLinks
 * then follows redirects for selected links with fetchResponse and resolveUrl, and removeInvalid
 * drops links that still fail the URL checks. The StringPair sid is shared across these calls:
 * first holds the token, second the cookie string that querySearchApi merges new cookies into and
 * that later requests send.
 */
package unnamed;

import android.util.Base64;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class HttpScraper {

    // ── Public entry point ──
    // Loads the start page for a session token and cookies, then queries the search endpoints in turn.
    public static MediaInfo3 search(String url) {
        try {
            // The validated URL replaces the argument, so the key built below, the post body and
            // MediaInfo3.url all use the validated form.
            url = UrlValidator.validateUrl(url);

            // Starts from the shared default headers and adds one extra header for the start-page
            // request only.
            HashMap<String, String> scanHeaders = HttpUtils.defaultHeaders();
            scanHeaders.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            HttpResponse<String> scanRes = HttpUtils.fetchResponse(
                    baseUrl, scanHeaders, 28000);

            // Without a body there is nothing to read a token from, so the search stops here
            // before any endpoint is queried.
            if (scanRes.body == null) throw new Exception(StringDecoder.decode("", ""));

            // Token from the page body, cookies from the response
            StringPair sid = new StringPair(2);
            // Both parts start as empty strings rather than null, because querySearchApi and
            // resolveLinks call sid.second.length() without a null check.
            sid.first = sid.second = "";
            sid.second = scanRes.cookie != null ? scanRes.cookie : "";

            Matcher mFile = resultPattern.matcher(scanRes.body);
            if (mFile.find()) {
                // The pattern has two alternative capture groups; group 1 wins when it matched
                // something non-empty, otherwise group 2 is taken, which may be null if that
                // alternative did not take part.
                sid.first = (mFile.group(1) != null && mFile.group(1).length() > 0)
                        ? mFile.group(1) : mFile.group(2);
            }
            // Guards the null that group 2 can yield, since the token is URL-encoded into the post
            // body later.
            if (sid.first == null) sid.first = "";

            // Generiramo vKey za drugi poziv
            String vKey = "";
            try {
                String b64Name = Base64.encodeToString(url.getBytes(StringDecoder.decode("", "")), Base64.NO_WRAP);
                String b64Domain = Base64.encodeToString(StringDecoder.decode("", "")
                        .getBytes(StringDecoder.decode("", "")), Base64.NO_WRAP);
                // The key is the Base64 of the URL bytes, then the URL length plus 1000 in
                // decimal, then the Base64 of a fixed string; for a 20-character URL the middle
                // part is "1020". If encoding throws, vKey stays empty and the request is still
                // sent.
                vKey = b64Name + (url.length() + 1000) + b64Domain;
            } catch (Exception ignored) {
            }

            // Keeps only the most recent failure, so when every endpoint fails the caller sees the
            // error of the last one tried.
            Exception lastError = null;
            // Endpoints are tried in array order and the first usable result ends the loop.
            for (int rp = 0; rp < searchUrls.length; rp++) {
                try {
                    MediaInfo3 info = querySearchApi(searchUrls[rp], url, sid, vKey);
                    // Redirect resolution and the final filtering run only on a non-empty result,
                    // and they can empty the tag list, which is why it is checked again before
                    // returning.
                    if (info != null && info.tags != null && !info.tags.isEmpty()) {
                        resolveLinks(info, sid);
                        removeInvalid(info);
                        if (!info.tags.isEmpty()) return info;
                    }
                } catch (Exception e) {
                    lastError = e;
                }
            }
            // Reached when no endpoint produced links; a stored error is preferred, and the
            // generic exception only covers the case where every endpoint answered but all its
            // links were filtered out.
            if (lastError != null) throw lastError;
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked exceptions unchanged, so the method never needs a
            // throws clause; the throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // ── Internal HTTP. ──
    public static StringPair fetchResponse(String url, HashMap<String, String> headers) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Redirects are not followed automatically so that the status code and Location-type
            // header can be read here and each hop handled by resolveLinks.
            conn.setInstanceFollowRedirects(false);
            conn.setConnectTimeout(14000);
            conn.setReadTimeout(14000);
            conn.setRequestMethod(StringDecoder.decode("", ""));
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
            // Only the status line and headers are used; the body is never read, which keeps each
            // hop a cheap probe.
            int code = conn.getResponseCode();
            StringPair result = new StringPair(1);
            result.second = conn.getContentType();
            // For these redirect codes first gets the target header, otherwise first stays null;
            // second always carries the content type, which may be null.
            if (code == 301 || code == 302 || code == 303 || code == 307 || code == 308) {
                result.first = conn.getHeaderField(StringDecoder.decode("", ""));
            }
            return result;
        } catch (Exception e) {
            // Any connection or protocol error yields null, which resolveLinks treats as the end
            // of the redirect chain.
            return null;
        } finally {
            // Runs on both success and failure so each hop releases its connection.
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * Posts the file URL, session token and key to one endpoint and turns the JSON reply into a
     * MediaInfo3; it throws on an empty, malformed or error reply, or when no link survives
     * addCandidate, so search can move to the next endpoint.
     */
    public static MediaInfo3 querySearchApi(String apiUrl, String fileName,
                                            StringPair sid, String vKey) throws Exception {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), origin);
        headers.put(StringDecoder.decode("", ""), baseUrl);
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // A cookie header is sent only once a cookie string exists; sid.second must be non-null
        // here.
        if (sid.second.length() > 0) {
            headers.put(StringDecoder.decode("", ""), sid.second);
        }

        StringBuilder postBuilder = new StringBuilder();
        // Java evaluates the helper call before this append runs, so anything the helper writes
        // into postBuilder lands ahead of the encoded file URL.
        postBuilder.append(URLEncoder.encode(fileName,
                ConcatHelper.appendAndDecode("", "", postBuilder, "", "")));
        postBuilder.append(StringDecoder.decode("", ""));
        postBuilder.append(URLEncoder.encode(sid.first, StringDecoder.decode("", "")));
        postBuilder.append(URLEncoder.encode(vKey,
                ConcatHelper.appendAndDecode("", "", postBuilder, "", "")));

        // Uses the same 28-second timeout as the start-page request.
        HttpResponse<String> res = HttpUtils.postBody(apiUrl, postBuilder.toString(), headers, 28000);
        if (res == null || res.body == null || res.body.length() == 0) {
            throw new Exception(StringDecoder.decode("", ""));
        }

        String cleaned = res.body.trim();
        // A reply that does not begin with the expected prefix is rejected before JSONObject
        // parsing, giving a clear error instead of a parse exception.
        if (!cleaned.startsWith(StringDecoder.decode("", ""))) {
            throw new Exception(StringDecoder.decode("", ""));
        }

        JSONObject root = new JSONObject(cleaned);
        String errorMsg = root.optString(StringDecoder.decode("", ""), "");
        if (errorMsg.length() > 0) {
            // A non-empty error field from the service becomes the exception message, combined
            // with a fixed text.
            throw new Exception(ConcatHelper.decodeAndConcat("", "", new StringBuilder(), errorMsg));
        }

        // Merge the new cookies into the session cookies
        if (res.cookie != null && res.cookie.length() > 0) {
            // Existing cookies are parsed first and new ones second, so a cookie sent again by the
            // server overwrites the stored value under the same name.
            HashMap<String, String> merged = new HashMap<String, String>();
            parseParams(sid.second, merged);
            parseParams(res.cookie, merged);
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : merged.entrySet()) {
                // HashMap iteration order is not fixed, so the rebuilt cookie string may list
                // pairs in any order; only the name-value content is kept.
                if (sb.length() > 0) sb.append(StringDecoder.decode("", ""));
                sb.append(entry.getKey()).append('=').append(entry.getValue());
            }
            // The merged string is written back into the shared sid, so resolveLinks and any later
            // endpoint send the updated cookies.
            sid.second = sb.toString();
        }

        MediaInfo3 info = new MediaInfo3();
        info.url = fileName;
        info.sourceType = StringDecoder.decode("", "");

        info.title = root.optString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (info.title.length() == 0) info.title = StringDecoder.decode("", "");

        // The keys are tried in order and the first non-blank trimmed value is taken.
        info.mimeType = firstNonEmpty(root, new String[]{
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")});
        // With none of the five keys present, the title doubles as the value for this field.
        if (info.mimeType.length() == 0) info.mimeType = info.title;

        info.album = root.optString(StringDecoder.decode("", ""), "");
        // A second key is read only when the first gave nothing; album must be set before any
        // addCandidate call because each new tag copies it.
        if (info.album.length() == 0) info.album = root.optString(StringDecoder.decode("", ""), "");
        info.artist = firstNonEmpty(root, new String[]{
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")});
        if (info.artist.length() == 0) info.artist = StringDecoder.decode("", "");

        if (root.has(StringDecoder.decode("", ""))) {
            int r = root.optInt(StringDecoder.decode("", ""), 0);
            // Values over 1000 are scaled down by integer division, so 215000 becomes 215; values
            // from 1 to 1000 are kept as they are, and zero or negative leaves rating unchanged.
            if (r > 1000) info.rating = r / 1000;
            else if (r > 0) info.rating = r;
        }

        // One set is shared by every addCandidate call below, so a link that appears in the array
        // and again in an explicit field or the extra array is added only once, at its first
        // occurrence.
        HashSet<String> seen = new HashSet<String>();
        JSONArray itemArr = root.optJSONArray(StringDecoder.decode("", ""));
        // Falls back to an alternative array name when the first is absent or not an array.
        if (itemArr == null) itemArr = root.optJSONArray(StringDecoder.decode("", ""));
        if (itemArr != null) {
            for (int i = 0; i < itemArr.length(); i++) {
                JSONObject item = itemArr.optJSONObject(i);
                if (item == null) continue;
                String itemUrl = item.optString(StringDecoder.decode("", ""), "");
                String itemQ = item.optString(StringDecoder.decode("", ""), "");
                // The format comes from one key, or from a second key when the first is missing.
                String itemFmt = item.optString(StringDecoder.decode("", ""),
                        item.optString(StringDecoder.decode("", ""), ""));
                String itemMime = item.optString(StringDecoder.decode("", ""), "");
                addCandidate(info, itemUrl, itemQ, itemFmt, itemMime, seen);
            }
        }

        // Also try explicit fields
        addCandidate(info, root.optString(StringDecoder.decode("", ""), ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), seen);
        // Each explicit field is offered with fixed quality, format and type hints; missing fields
        // give an empty string, which addCandidate rejects at its prefix check.
        addCandidate(info, root.optString(StringDecoder.decode("", ""), ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), seen);
        addCandidate(info, root.optString(StringDecoder.decode("", ""), ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), seen);

        // Entries of a further array: plain URLs or objects with up to two links
        JSONArray extraArr = root.optJSONArray(StringDecoder.decode("", ""));
        if (extraArr != null) {
            for (int i = 0; i < extraArr.length(); i++) {
                Object extraItem = extraArr.opt(i);
                if (extraItem instanceof String) {
                    // Quality labels number the entries from 1, so the entry at index 0 gets the
                    // label with suffix 1.
                    addCandidate(info, (String) extraItem, StringDecoder.decode("", "") + (i + 1),
                            StringDecoder.decode("", ""), StringDecoder.decode("", ""), seen);
                } else if (extraItem instanceof JSONObject) {
                    JSONObject o = (JSONObject) extraItem;
                    // An object entry can supply its link under either of two keys, and a separate
                    // key gives a second link with the same numbered label.
                    String ou = o.optString(StringDecoder.decode("", ""),
                            o.optString(StringDecoder.decode("", ""), ""));
                    addCandidate(info, ou, StringDecoder.decode("", "") + (i + 1),
                            StringDecoder.decode("", ""), StringDecoder.decode("", ""), seen);
                    addCandidate(info, o.optString(StringDecoder.decode("", ""), ""),
                            StringDecoder.decode("", "") + (i + 1),
                            StringDecoder.decode("", ""), StringDecoder.decode("", ""), seen);
                }
            }
        }

        // An empty list is treated as a failure of this endpoint so search tries the next one.
        if (info.tags.isEmpty()) {
            throw new Exception(StringDecoder.decode("", ""));
        }

        // The merged cookie string is carried out of the method in the lyrics field.
        info.lyrics = sid.second;
        return info;
    }

    /**
     * Turns one raw link into a MediaItem on info.tags after normalising it and rejecting links
     * that are null, fail the prefix or invalid-URL checks, or were already seen; rejected links
     * never enter the seen set.
     */
    public static void addCandidate(MediaInfo3 info, String rawUrl, String quality,
                                    String formatTag, String mimeHint, HashSet<String> seen) {
        if (rawUrl == null) return;
        rawUrl = rawUrl.trim();
        rawUrl = rawUrl.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        rawUrl = rawUrl.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // Resolving with a null base keeps the link as it stands apart from what HttpClient2
        // normalises.
        rawUrl = HttpClient2.resolveUrl(rawUrl, null);
        if (!rawUrl.startsWith(StringDecoder.decode("", ""))) return;
        if (HttpClient2.isInvalidUrl(rawUrl)) return;
        // HashSet.add returns false for a repeat, which is how duplicates are dropped after all
        // other checks passed.
        if (!seen.add(rawUrl)) return;

        String path = rawUrl.toLowerCase(Locale.US);
        String fmtLower = formatTag == null ? "" : formatTag.toLowerCase(Locale.US).replace(StringDecoder.decode("", ""), "");
        String mimeLower = mimeHint == null ? "" : mimeHint.toLowerCase(Locale.US);
        String qualLower = quality == null ? "" : quality.toLowerCase(Locale.US);

        // Each test reads the lowercased type hint, format tag, URL or quality label, so any one
        // matching hint is enough.
        boolean primaryType = mimeLower.contains(StringDecoder.decode("", "")) ||
                fmtLower.equals(StringDecoder.decode("", "")) ||
                fmtLower.equals(StringDecoder.decode("", "")) ||
                fmtLower.equals(StringDecoder.decode("", "")) ||
                fmtLower.equals(StringDecoder.decode("", "")) ||
                path.matches(StringDecoder.decode("", "")) ||
                qualLower.contains(StringDecoder.decode("", "")) ||
                qualLower.contains(StringDecoder.decode("", "")) ||
                qualLower.contains(StringDecoder.decode("", ""));

        boolean secondaryType = mimeLower.contains(StringDecoder.decode("", "")) ||
                fmtLower.equals(StringDecoder.decode("", "")) ||
                fmtLower.equals(StringDecoder.decode("", "")) ||
                qualLower.contains(StringDecoder.decode("", "")) ||
                qualLower.contains(StringDecoder.decode("", "")) ||
                qualLower.contains(StringDecoder.decode("", ""));

        // The primary class is tested first, so a link matching both lists is ranked 1; one
        // matching neither gets 0.
        int tQ = 0;
        if (primaryType) {
            tQ = 1;
        } else if (secondaryType) {
            tQ = 2;
        }

        // A format supplied by the caller is kept, lowercased and stripped; a default by class is
        // used only when it is empty.
        if (fmtLower.length() == 0) {
            fmtLower = primaryType ? StringDecoder.decode("", "")
                    : secondaryType ? StringDecoder.decode("", "")
                    : StringDecoder.decode("", "");
        }
        // Unlike the format, this second tag always follows the class and ignores what the caller
        // passed.
        String tFmt = primaryType ? StringDecoder.decode("", "")
                : secondaryType ? StringDecoder.decode("", "")
                : StringDecoder.decode("", "");
        // Blank labels get a default chosen by class; anything else is kept trimmed.
        if (quality == null || quality.trim().length() == 0) {
            quality = primaryType ? StringDecoder.decode("", "")
                    : secondaryType ? StringDecoder.decode("", "")
                    : StringDecoder.decode("", "");
        } else {
            quality = quality.trim();
        }

        MediaItem tag = new MediaItem(tQ, rawUrl, quality, fmtLower, tFmt);
        // Copies the album already set on info, so callers must set it before adding candidates.
        tag.album = info.album;
        info.tags.add(tag);
    }

    /**
     * For tags whose link contains either of two markers, follows up to eight redirects with the
     * session headers and replaces the link only when the final URL passes the prefix and
     * isUsableUrl checks; other tags keep their link.
     */
    public static void resolveLinks(MediaInfo3 info, StringPair sid) {
        if (info.tags == null) return;
        for (int i = 0; i < info.tags.size(); i++) {
            MediaItem tag = (MediaItem) info.tags.get(i);
            if (tag == null || tag.url == null) continue;
            if (!tag.url.contains(StringDecoder.decode("", "")) &&
                    !tag.url.contains(StringDecoder.decode("", ""))) continue;
            String current = tag.url;
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            headers.put(StringDecoder.decode("", ""), baseUrl);
            headers.put(StringDecoder.decode("", ""), origin);
            // sid.second must be non-null, as search guarantees by starting it as an empty string.
            if (sid.second.length() > 0) headers.put(StringDecoder.decode("", ""), sid.second);

            // Follow up to 8 redirects until a usable link is reached
            String currentUrl = current;
            // The limit of eight hops stops redirect loops; if the chain is still unusable after
            // eight hops the original link is kept.
            for (int h = 0; h < 8; h++) {
                try {
                    StringPair redir = fetchResponse(currentUrl, headers);
                    // A failed request ends the chain and leaves currentUrl at the last URL
                    // reached.
                    if (redir == null) break;

                    if (redir.first != null && redir.first.length() > 0) {
                        currentUrl = resolveUrl(currentUrl, redir.first);
                        if (currentUrl == null) break;
                        // A target that is not yet usable leads to the next hop from that target;
                        // a usable one falls through to the break below.
                        if (!isUsableUrl(currentUrl)) continue;
                    } else if (redir.second != null) {
                        String ct = redir.second.toLowerCase(Locale.US);
                        if (!ct.contains(StringDecoder.decode("", "")) &&
                                !ct.contains(StringDecoder.decode("", "")) &&
                                !ct.contains(StringDecoder.decode("", "")) &&
                                !ct.contains(StringDecoder.decode("", ""))) {
                            // result is not used
                            ct.contains(StringDecoder.decode("", ""));
                        }
                    }
                    // A response without a redirect target also ends the chain, because the
                    // content-type test above changes nothing.
                    break;
                } catch (Exception ignored) {
                    break;
                }
            }
            // currentUrl can be null when the last redirect target could not be resolved, in which
            // case the tag keeps its original link.
            if (currentUrl != null && currentUrl.startsWith(StringDecoder.decode("", ""))
                    && isUsableUrl(currentUrl)) {
                tag.url = currentUrl;
            }
        }
    }

    // ── Remove invalid tags ──
    public static void removeInvalid(MediaInfo3 info) {
        if (info.tags == null) return;
        // Decrementing i after each removal makes the loop look at the element that shifted into
        // that slot; for [a, null, b], b moves to index 1 and is still checked.
        for (int i = 0; i < info.tags.size(); i++) {
            MediaItem tag = (MediaItem) info.tags.get(i);
            if (tag == null || tag.url == null) {
                info.tags.remove(i--);
                continue;
            }
            // The link is normalised again before the checks, and the normalised form is stored
            // even when the tag is kept.
            tag.url = HttpClient2.resolveUrl(tag.url, null);
            if (HttpClient2.isInvalidUrl(tag.url) || !tag.url.startsWith(StringDecoder.decode("", ""))) {
                info.tags.remove(i--);
            }
        }
    }

    // ── Hjelper functions ──
    public static boolean isUsableUrl(String url) {
        // Comparisons use the lowercased URL; one marker rejects outright, a second rejects unless
        // one of two others is also present, and otherwise the URL must contain at least one of a
        // fixed list of markers. The argument must not be null.
        String raw = url.toLowerCase(Locale.US);
        if (raw.contains(StringDecoder.decode("", ""))) return false;
        if (raw.contains(StringDecoder.decode("", "")) &&
                !raw.contains(StringDecoder.decode("", "")) &&
                !raw.contains(StringDecoder.decode("", ""))) return false;
        return raw.contains(StringDecoder.decode("", "")) ||
                raw.contains(StringDecoder.decode("", "")) ||
                raw.contains(StringDecoder.decode("", "")) ||
                raw.contains(StringDecoder.decode("", "")) ||
                raw.contains(StringDecoder.decode("", "")) ||
                raw.contains(StringDecoder.decode("", "")) ||
                raw.contains(StringDecoder.decode("", "")) ||
                raw.contains(StringDecoder.decode("", "")) ||
                raw.contains(StringDecoder.decode("", "")) ||
                raw.contains(StringDecoder.decode("", "")) ||
                raw.contains(StringDecoder.decode("", "")) ||
                raw.contains(StringDecoder.decode("", "")) ||
                raw.contains(StringDecoder.decode("", "")) ||
                raw.contains(StringDecoder.decode("", ""));
    }

    /**
     * Here baseUrl is the parameter, the URL of the current hop, which hides the static field of
     * the same name; only origin still refers to a static value.
     */
    public static String resolveUrl(String baseUrl, String location) {
        if (location == null || location.length() == 0) return null;
        location = location.trim();
        location = HttpClient2.resolveUrl(location, baseUrl);
        // Only locations that start with neither of two prefixes and are not flagged by
        // HttpClient2 reach the branches below; the rest are handled by the embedded-URL lookup
        // further down.
        if (!location.startsWith(StringDecoder.decode("", "")) &&
                !location.startsWith(StringDecoder.decode("", "")) &&
                !HttpClient2.isInvalidUrl(location)) {
            if (location.startsWith(StringDecoder.decode("", ""))) {
                return ConcatHelper.decodeAndConcat("", "", new StringBuilder(), location);
            }
            if (location.startsWith(StringDecoder.decode("", ""))) {
                try {
                    return new URL(new URL(baseUrl), location).toString();
                } catch (Exception e) {
                    // When java.net.URL cannot combine base and location, the location is appended
                    // to the static origin instead.
                    return origin + location;
                }
            }
            if (location.startsWith(StringDecoder.decode("", ""))) return location;
            try {
                return new URL(new URL(baseUrl), location).toString();
            } catch (Exception e) {
                return location;
            }
        }
        // Locations that skipped the branches above survive only if HttpClient2.extractEmbeddedUrl
        // finds a non-empty value in them; otherwise null tells resolveLinks to stop.
        String pv = HttpClient2.extractEmbeddedUrl(location);
        if (pv.length() > 0) {
            return ConcatHelper.decodeAndConcat("", "", new StringBuilder(), pv);
        }
        return null;
    }

    /**
     * Splits a cookie string into name and value pairs and puts them into map, leaving out
     * attribute names that are not cookies; existing map entries with the same name are
     * overwritten.
     */
    public static void parseParams(String cookies, HashMap<String, String> map) {
        if (cookies == null || cookies.length() == 0) return;
        String[] parts = cookies.split(StringDecoder.decode("", ""));
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            int eq = part.indexOf('=');
            // Skips pieces without '=' and pieces whose name would be empty.
            if (eq <= 0) continue;
            String name = part.substring(0, eq).trim();
            // Only the first '=' splits the pair, so "a=b=c" gives name "a" and value "b=c".
            String value = part.substring(eq + 1).trim();
            String lower = name.toLowerCase(Locale.US);
            // The match ignores case, so an attribute name is filtered whatever its
            // capitalisation.
            boolean cookieNoise = lower.equals(StringDecoder.decode("", "")) ||
                    lower.equals(StringDecoder.decode("", "")) ||
                    lower.equals(StringDecoder.decode("", "")) ||
                    lower.equals(StringDecoder.decode("", "")) ||
                    lower.equals(StringDecoder.decode("", "")) ||
                    lower.equals(StringDecoder.decode("", "")) ||
                    lower.equals(StringDecoder.decode("", ""));
            if (!cookieNoise) {
                map.put(name, value);
            }
        }
    }

    /**
     * The array order sets the priority of the keys.
     */
    public static String firstNonEmpty(JSONObject root, String[] keys) {
        for (int i = 0; i < keys.length; i++) {
            String value = root.optString(keys[i], "");
            // Whitespace-only values count as empty, and the value returned is trimmed.
            if (value != null && value.trim().length() > 0) return value.trim();
        }
        return "";
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so checked exceptions pass through
        // without a throws clause; the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Start page fetched by search, and the value sent as a request header by querySearchApi and
     * resolveLinks.
     */
    public static final String baseUrl;
    public static final String origin;
    /**
     * Search endpoints that search queries in this order.
     */
    public static final String[] searchUrls;
    /**
     * Must have two capture groups, because search reads group 1 and group 2 to find the session
     * token.
     */
    public static final Pattern resultPattern;

    // ── Static initializer ──
    static {
        // All four constants are set once here, when the class is first initialised and before any
        // of its static methods runs.
        baseUrl = StringDecoder.decode("", "");
        origin = StringDecoder.decode("", "");
        searchUrls = new String[]{StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};
        // Decoded values that are not kept
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        resultPattern = Pattern.compile(StringDecoder.decode("", ""));
    }
}
