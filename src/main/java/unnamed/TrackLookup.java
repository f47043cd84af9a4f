/*
 * Fetches a track's links and pages and reads what they say about it. lookupCandidates follows a
 * link to its final address and names the site. The fetch methods differ only in the headers they
 * hand to readPage, which parses the body as JSON or else scrapes its meta tags. mergeInfo then
 * copies those details into an item without overwriting fields it already has.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Page lookups for a track: where a short link leads, and the page's title, author, picture and media link
 * (from its JSON or its og: meta tags). The services that build links from a track id sit on hidden hosts:
 * those members give no links here.
 */
public abstract class TrackLookup {
    public static final String userAgent = HttpUtils.defaultUserAgent;
    /**
     * A case-insensitive run of eight or more ASCII letters or digits, such as "Ab12cd34".
     */
    public static final Pattern simplePattern = Pattern.compile("[a-z0-9]{8,}", Pattern.CASE_INSENSITIVE);

    // Where the input link leads after its redirects; type names the site.
    public static UrlInfo lookupCandidates(String input) {
        UrlInfo info = new UrlInfo();
        HttpResponse response = HttpUtils.fetchResponse(input, HttpUtils.defaultHeaders(), 15000);
        info.url = response.url != null ? response.url : input;
        info.title = info.url;
        info.type = SiteDetector.detect(info.url);
        // Only statuses from 1 to 399 count as valid; 0 and every 4xx or 5xx do not.
        info.valid = response.statusCode > 0 && response.statusCode < 400;
        return info;
    }

    /**
     * Returns the final link after redirects, the same value lookupCandidates also puts in its
     * title field.
     */
    public static String resolveTitle(String input) {
        return lookupCandidates(input).url;
    }

    public static MediaInfo fetchDetails(String url) throws Exception {
        return readPage(url, HttpUtils.defaultHeaders());
    }

    public static MediaInfo fetchInfoByQuery(String url) throws Exception {
        HashMap headers = HttpUtils.defaultHeaders();
        headers.put("Accept", "application/json");
        return readPage(url, headers);
    }

    public static MediaInfo fetchInfoByName(String url, String referer) throws Exception {
        HashMap headers = HttpUtils.defaultHeaders();
        headers.put("Referer", referer);
        return readPage(url, headers);
    }

    static MediaInfo readPage(String url, HashMap headers) throws Exception {
        HttpResponse response = HttpUtils.fetchResponse(url, headers, 20000);
        String body = (String) response.body;
        // Error statuses throw before any parsing, so callers get an exception instead of empty
        // details.
        if (body == null || response.statusCode >= 400) throw new Exception("HTTP " + response.statusCode);
        MediaInfo info = new MediaInfo();
        info.url = response.url != null ? response.url : url;
        int brace = body.indexOf('{');
        // The body counts as JSON only when nothing but whitespace comes before the first brace: "
        // {...}" is parsed as JSON, while "<html>{" goes to the meta tags; invalid JSON throws
        // from the JSONObject constructor.
        if (brace >= 0 && body.substring(0, brace).trim().length() == 0) {
            JSONObject json = new JSONObject(body.substring(brace));
            info.title = json.optString("title", "");
            // Falls back from author_name to author to empty text, and in the same way from
            // thumbnail_url to image.
            info.author = json.optString("author_name", json.optString("author", ""));
            info.imageUrl = json.optString("thumbnail_url", json.optString("image", ""));
            info.subtitle = json.optString("url", "");
        } else {
            info.title = meta(body, "og:title");
            info.author = meta(body, "author");
            info.imageUrl = meta(body, "og:image");
            info.subtitle = meta(body, "og:audio");
            // An audio link takes priority over a video link; subtitle holds whichever media link
            // was found.
            if (info.subtitle.length() == 0) info.subtitle = meta(body, "og:video");
        }
        return info;
    }

    static String meta(String html, String key) {
        // Matches only tags whose property or name attribute comes before content, with the key
        // quoted literally; <meta property="og:title" content=" Song "> yields "Song", and the
        // first match wins.
        Matcher m = Pattern.compile("<meta[^>]+(?:property|name)=[\"']" + Pattern.quote(key)
                + "[\"'][^>]*content=[\"']([^\"']*)", Pattern.CASE_INSENSITIVE).matcher(html);
        return m.find() ? m.group(1).trim() : "";
    }

    public static boolean isNoiseText(String text) {
        // Null counts as noise, as does any text that does not start with http or that contains a
        // space, a brace or a dollar sign.
        return text == null || !text.startsWith("http") || text.indexOf(' ') >= 0
                || text.indexOf('{') >= 0 || text.indexOf('$') >= 0;
    }

    public static boolean isValidName(String link) {
        return link != null && link.length() > 8 && !isNoiseText(link);
    }

    public static ArrayList<String> buildVariants(String trackId) {
        return new ArrayList<>();
    }

    public static ArrayList<String> buildUrlCombos(String trackId) {
        return new ArrayList<>();
    }

    public static void notifyServices(String trackId) {
    }

    // Takes a fetched page's details into the track: missing names and picture, its media link as a variant.
    public static void mergeInfo(MediaItem3 item, ArrayList variants, MediaInfo fetched) {
        // Only null or empty fields are filled, so an existing title, author or cover is never
        // replaced.
        if ((item.title == null || item.title.length() == 0) && fetched.title != null) item.title = fetched.title;
        if ((item.author == null || item.author.length() == 0) && fetched.author != null) item.author = fetched.author;
        if ((item.coverUrl == null || item.coverUrl.length() == 0) && isValidName(fetched.imageUrl)) {
            item.coverUrl = fetched.imageUrl;
        }
        // contains compares with equals, so the same link fetched twice is added only once.
        if (isValidName(fetched.subtitle) && !variants.contains(fetched.subtitle)) variants.add(fetched.subtitle);
    }
}
