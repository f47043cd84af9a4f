/*
 * Fetches a page and pulls candidate media links out of its HTML, storing each accepted link as a
 * numbered MediaItem in MediaInfo3.tags. parseSearchResult normalises the HTML and runs four
 * patterns over it. Every link found goes through addCandidateLine, which rejects, classifies and
 * labels it, with a set shared across the passes. fetchLyrics tries up to four parses in turn: two
 * alternative search URLs (only for one particular providedArtist value), the first response body,
 * and then the redirected URL. It throws when none of them gives a result.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class LyricsParser {
    /**
     * Compiled once and matched case-insensitively; header, block and line use capture group 1,
     * while title uses the whole match.
     */
    public static final Pattern titlePattern = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
    public static final Pattern linePattern = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
    public static final Pattern blockPattern = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
    public static final Pattern headerPattern = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
    
    // Collects candidate links from the page; returns null when none were found.
    public static MediaInfo3 parseSearchResult(String html, String url, String providedArtist, String finalUrl) {
        // Returns null before any pattern work, the same result as a page with no usable links.
        if (html == null || html.length() == 0) {
            return null;
        }
        // Seven successive replacements normalise the markup before any pattern runs, so all four
        // patterns see the same text.
        html = html.replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        MediaInfo3 MediaInfo3 = new MediaInfo3();
        MediaInfo3.url = url;
        // Both fields start from providedArtist; a header match then replaces the title, and only
        // the first header match counts.
        MediaInfo3.sourceType = TextBuilder.build("", "", TextBuilder.encode(providedArtist));
        MediaInfo3.title = TextBuilder.build("", "", TextBuilder.encode(providedArtist));
        Matcher headerMatcher = headerPattern.matcher(html);
        if (headerMatcher.find()) {
            MediaInfo3.title = cleanText(headerMatcher.group(1));
        }
        // One set is shared by all three passes, so a link matched by several patterns is added
        // once, and the order of the passes sets the label numbers.
        HashSet<String> HashSet = new HashSet<String>();
        Matcher blockMatcher = blockPattern.matcher(html);
        while (blockMatcher.find()) {
            addCandidateLine(MediaInfo3, cleanText(blockMatcher.group(1)), url, finalUrl, HashSet);
        }
        Matcher lineMatcher = linePattern.matcher(html);
        while (lineMatcher.find()) {
            addCandidateLine(MediaInfo3, cleanText(lineMatcher.group(1)), url, finalUrl, HashSet);
        }
        Matcher titleMatcher = titlePattern.matcher(html);
        while (titleMatcher.find()) {
            addCandidateLine(MediaInfo3, cleanText(titleMatcher.group()), url, finalUrl, HashSet);
        }
        // A MediaInfo3 with an empty tags list is turned into null, so callers only get a value
        // that has at least one link.
        if (hasResults(MediaInfo3)) {
            return MediaInfo3;
        }
        return null;
    }
    
    /**
     * Accepts urlStr only if it is non-null, has the required prefix, is not already in the set
     * and passes both exclusion lists; url's first split segment and finalUrl are excluded too.
     */
    public static void addCandidateLine(MediaInfo3 MediaInfo3, String urlStr, String url, String finalUrl, HashSet<String> HashSet) {
        if (urlStr == null || !urlStr.startsWith(StringDecoder.decode("", "")) || HashSet.contains(urlStr)) {
            return;
        }
        String lowerUrl = urlStr.toLowerCase(Locale.US);
        String[] urlParts = url.split(StringDecoder.decode("", ""));
        if (urlStr.startsWith(urlParts[0]) || urlStr.equals(finalUrl) || lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", ""))) {
            return;
        }
        
        // Only the query-free path is matched against the type patterns; the substring checks
        // still see the full lowercased link.
        int queryIndex = lowerUrl.indexOf('?');
        String path;
        if (queryIndex >= 0) {
            path = lowerUrl.substring(0, queryIndex);
        } else {
            path = lowerUrl;
        }
        // When more than one test matches, music wins over tracks, and tracks over download, in
        // every choice below.
        boolean isMusic = path.matches(StringDecoder.decode("", ""));
        boolean isTracks = path.matches(StringDecoder.decode("", ""));
        boolean isDownload = path.matches(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", ""));
        if (!isMusic && !isTracks && !isDownload) {
            return;
        }
        // This second exclusion list runs only after the link has matched a type.
        if (lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", ""))) {
            return;
        }
        String kindName;
        if (isMusic) {
            kindName = StringDecoder.decode("ohel\n", "");
        } else if (isTracks) {
            kindName = StringDecoder.decode("", "");
        } else {
            kindName = StringDecoder.decode("", "");
        }
        String kindDetail;
        if (isMusic) {
            kindDetail = StringDecoder.decode("", "");
        } else if (isTracks) {
            kindDetail = StringDecoder.decode("", "");
        } else {
            kindDetail = StringDecoder.decode("", "");
        }
        // Kind codes: 1 music, 2 tracks, 0 download.
        int kind;
        if (isMusic) {
            kind = 1;
        } else if (isTracks) {
            kind = 2;
        } else {
            kind = 0;
        }
        String labelBase;
        if (isMusic) {
            labelBase = StringDecoder.decode("", "");
        } else if (isTracks) {
            labelBase = StringDecoder.decode("", "");
        } else {
            labelBase = StringDecoder.decode("", "");
        }
        // The number counts all tags stored so far: with two items already present, the new one
        // gets labelBase + 3.
        MediaItem MediaItem = new MediaItem(kind, urlStr, labelBase + (MediaInfo3.tags.size() + 1), kindName, kindDetail);
        MediaItem.synced = lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", ""));
        MediaInfo3.tags.add(MediaItem);
        // Only accepted links are recorded, so a rejected link is checked again if another pattern
        // finds it.
        HashSet.add(urlStr);
    }
    
    public static MediaInfo3 fetchLyrics(String url, String providedArtist) throws Exception {
        String validatedUrl = UrlValidator.validateUrl(url);
        HashMap<String, String> HashMap = HttpUtils.defaultHeaders();
        HashMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        HttpResponse response = HttpUtils.fetchResponse(validatedUrl, HashMap, 22000);
        String redirectUrl = (String) response.url;
        String actualUrl;
        // The response URL is used only if it has the required prefix; otherwise the validated
        // request URL stands in as the final URL.
        if (redirectUrl != null && redirectUrl.startsWith(StringDecoder.decode("", ""))) {
            actualUrl = (String) response.url;
        } else {
            actualUrl = validatedUrl;
        }
        MediaInfo3 MediaInfo3;
        if (StringDecoder.decode("", "").equals(providedArtist)) {
            // The query is stripped before the base URL is encoded into the two alternative search
            // URLs.
            int queryIndex = actualUrl.indexOf('?');
            String baseUrl;
            if (queryIndex >= 0) {
                baseUrl = actualUrl.substring(0, queryIndex);
            } else {
                baseUrl = actualUrl;
            }
            String[] searchUrls = new String[] { TextBuilder.build("", "", TextBuilder.encode(baseUrl)), TextBuilder.build("", "", TextBuilder.encode(baseUrl)) };
            MediaInfo3 = null;
            // A copy, so the two extra headers reach only these search requests and not the later
            // refetch.
            HashMap<String, String> CustomCaptcha = new HashMap<String, String>(HashMap);
            CustomCaptcha.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            CustomCaptcha.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            for (String searchUrl : searchUrls) {
                try {
                    // An exception on one search URL is swallowed, so the loop moves on to the
                    // next one; the first URL with results ends the loop.
                    HttpResponse response2 = HttpUtils.fetchResponse(searchUrl, CustomCaptcha, 22000);
                    MediaInfo3 = parseSearchResult((String) response2.body, validatedUrl, StringDecoder.decode("", ""), actualUrl);
                    if (hasResults(MediaInfo3)) {
                        break;
                    }
                } catch (Exception e) {
                }
            }
            if (hasResults(MediaInfo3)) {
                return MediaInfo3;
            }
        }
        // Falls back to the body already fetched, whatever providedArtist is.
        MediaInfo3 = parseSearchResult((String) response.body, validatedUrl, providedArtist, actualUrl);
        if (hasResults(MediaInfo3)) {
            return MediaInfo3;
        }
        // A second fetch happens only when the request was redirected to a different URL.
        if (!actualUrl.equals(validatedUrl)) {
            HttpResponse response3 = HttpUtils.fetchResponse(actualUrl, HashMap, 22000);
            MediaInfo3 = parseSearchResult((String) response3.body, validatedUrl, providedArtist, actualUrl);
            if (hasResults(MediaInfo3)) {
                return MediaInfo3;
            }
        }
        // Reached only when every attempt came back without tags.
        throw new Exception(TextBuilder.build("", "", TextBuilder.encode(providedArtist)));
    }
    
    public static boolean hasResults(MediaInfo3 MediaInfo3) {
        return MediaInfo3 != null && MediaInfo3.tags != null && !MediaInfo3.tags.isEmpty();
    }
    
    /**
     * Three successive replacements, the last turning its match into a single space; text must not
     * be null.
     */
    public static String cleanText(String text) {
        return text.replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), " ");
    }
}
