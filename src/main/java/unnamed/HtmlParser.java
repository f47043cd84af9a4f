/*
 * Fetches a web page and scrapes it into a MediaItem3 holding an id, title, description, cover URL
 * and an ordered, duplicate-free list of candidate media URLs. toIconResult then turns that item
 * into a MediaInfo3 with one tagged entry per candidate. parsePage gathers values in a fixed
 * order: attribute lookups through findAttribute, regex scans of the body, then an embedded JSON
 * block whose stream value is put first. Only two cases throw a plain Exception: an empty body, or
 * no candidate at all.
 */
package unnamed;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public abstract class HtmlParser {

    /**
     * Applied to the target URL, not to the page body; group 1 becomes the item's id, or null when
     * nothing matches.
     */
    public static final Pattern iconPattern = Pattern.compile(
            StringDecoder.decode("", ""),
            Pattern.CASE_INSENSITIVE);
    /**
     * Every match in the body becomes a candidate URL, except ones already in the list.
     */
    public static final Pattern linkPattern = Pattern.compile(
            StringDecoder.decode("", ""),
            Pattern.CASE_INSENSITIVE);
    /**
     * Used only when the cover attribute is missing; the whole first match in the body becomes the
     * cover URL.
     */
    public static final Pattern titlePattern = Pattern.compile(
            StringDecoder.decode("", ""),
            Pattern.CASE_INSENSITIVE);

    public static MediaItem3 parsePage(String inputUrl) throws Exception {
        String targetUrl = inputUrl;

        // Prefix the input when it lacks the expected start
        if (!targetUrl.startsWith(StringDecoder.decode("", ""))) {
            // Builds the full address from the input when it lacks the expected prefix; every
            // later step, including the id match, uses this rebuilt URL.
            targetUrl = TextBuilder.build("", "", new StringBuilder(), targetUrl);
        }

        // The timeout argument is 25000, and the body is cast to String, so the response must
        // carry text.
        HttpResponse response = HttpUtils.fetchResponse(targetUrl,
                HttpUtils.defaultHeaders(), 25000);
        String body = (String) response.body;

        if (body == null || body.length() == 0) {
            throw new Exception(StringDecoder.decode("", ""));
        }

        MediaItem3 iconResult = new MediaItem3();

        Matcher idMatcher = iconPattern.matcher(targetUrl);
        iconResult.videoId = idMatcher.find() ? idMatcher.group(1) : null;

        String titleValue = findAttribute(body,
                StringDecoder.decode("", ""));
        // A missing or empty title falls back to a fixed default; the JSON step later replaces the
        // title only when it equals a fixed value.
        if (titleValue == null || titleValue.length() == 0) {
            titleValue = StringDecoder.decode("", "");
        }
        // Removes each occurrence of a fixed substring, then trims surrounding whitespace.
        iconResult.title = titleValue.replace(StringDecoder.decode("", ""), "").trim();

        String descriptionValue = findAttribute(body,
                StringDecoder.decode("", ""));
        iconResult.description = descriptionValue != null ? descriptionValue : StringDecoder.decode("", "");

        iconResult.coverUrl = findAttribute(body,
                StringDecoder.decode("", ""));
        if (iconResult.coverUrl == null) {
            Matcher coverMatcher = titlePattern.matcher(body);
            if (coverMatcher.find()) iconResult.coverUrl = coverMatcher.group();
        }

        // Collect candidate URLs without duplicates
        String firstCandidate = findAttribute(body,
                StringDecoder.decode("", ""));
        // The list is still empty here, so no duplicate check is needed, and this attribute value
        // stays ahead of every regex match.
        if (firstCandidate != null) iconResult.candidateUrls.add(firstCandidate);

        Matcher linkMatcher = linkPattern.matcher(body);
        while (linkMatcher.find()) {
            String candidate = linkMatcher.group();
            if (!iconResult.candidateUrls.contains(candidate)) {
                iconResult.candidateUrls.add(candidate);
            }
        }

        // Compiled on each call; a match is kept only if it contains one of four fixed substrings
        // and is not already listed.
        Matcher directMatcher = Pattern.compile(
                StringDecoder.decode("", "")
        ).matcher(body);

        while (directMatcher.find()) {
            String u = directMatcher.group();
            if ((u.contains(StringDecoder.decode("", "")) ||
                    u.contains(StringDecoder.decode("", "")) ||
                    u.contains(StringDecoder.decode("", "")) ||
                    u.contains(StringDecoder.decode("", ""))) &&
                    !iconResult.candidateUrls.contains(u)) {
                iconResult.candidateUrls.add(u);
            }
        }

        // Fallback: read an embedded JSON object that follows a marker in the page
        try {
            int markerStart = body.indexOf(
                    StringDecoder.decode("", ""));
            // An absent marker (-1) or one at index 0 skips the fallback, and the brace must also
            // be found after the marker.
            if (markerStart > 0) {
                int jsonStart = body.indexOf('{', markerStart);
                if (jsonStart > 0) {
                    // Parses at most 4000 characters from the brace: with the brace at 100 in a
                    // 10000-character body the slice ends at 4100, and a shorter body ends it at
                    // its length. An object cut off by this limit makes the constructor throw,
                    // which the catch below ignores.
                    int jsonWindow = Math.min(body.length(), jsonStart + 4000);
                    JSONObject rawBlob = new JSONObject(
                            body.substring(jsonStart, jsonWindow)
                    );

                    // optString keeps the current title when the key is absent.
                    if (iconResult.title.equals(StringDecoder.decode("", ""))) {
                        iconResult.title = rawBlob.optString(
                                StringDecoder.decode("", ""),
                                iconResult.title);
                    }

                    // A second key is tried when the first is missing or empty.
                    String streamFallback = rawBlob.optString(StringDecoder.decode("", ""), "");
                    if (streamFallback.length() == 0) {
                        streamFallback = rawBlob.optString(StringDecoder.decode("", ""), "");
                    }
                    if (streamFallback.length() > 0 && !iconResult.candidateUrls.contains(streamFallback)) {
                        // Inserted at index 0 so this value outranks every URL found by the
                        // earlier scans.
                        iconResult.candidateUrls.add(0, streamFallback);
                    }
                }
            }
        } catch (Exception ignored) {}

        // Only the candidate list decides success; a missing title, cover or id never fails the
        // parse.
        if (iconResult.candidateUrls.isEmpty()) {
            throw new Exception(StringDecoder.decode("", ""));
        }

        return iconResult;
    }

    /**
     * Returns the first group of one of two case-insensitive patterns built around the quoted key, or null.
     */
    public static String findAttribute(String html, String propertyName) {
        // Pattern.quote makes the key match literally, so characters such as '.' or ':' in it are
        // not read as regex syntax. Both patterns are compiled on every call.
        Pattern pStandard = Pattern.compile(StringDecoder.decode("", "") +
                Pattern.quote(propertyName) + StringDecoder.decode("", ""),
                Pattern.CASE_INSENSITIVE);
        Matcher mStandard = pStandard.matcher(html);
        if (mStandard.find()) return mStandard.group(1);

        // Tried only when the first pattern finds nothing.
        Pattern pInverse = Pattern.compile(
                StringDecoder.decode("", "") +
                        Pattern.quote(propertyName) + StringDecoder.decode("", ""),
                Pattern.CASE_INSENSITIVE);
        Matcher mInverse = pInverse.matcher(html);
        return mInverse.find() ? mInverse.group(1) : null;
    }

    /**
     * Builds the result with one entry per candidate URL and, when present, one for the cover image.
     */
    public static MediaInfo3 toIconResult(MediaItem3 mediaInfo, String rawJsonToken) {
        MediaInfo3 iconResult = new MediaInfo3();
        // The token is stored as the result URL as given; the album field holds the cover URL, or
        // an empty string when there is none.
        iconResult.url = rawJsonToken;
        iconResult.title = mediaInfo.getTitle();
        iconResult.artist = mediaInfo.getAuthor();
        iconResult.album = mediaInfo.coverUrl != null ? mediaInfo.coverUrl : "";

        for (int i = 0; i < mediaInfo.candidateUrls.size(); i++) {
            String url = (String) mediaInfo.candidateUrls.get(i);
            // The label depends on whether the lower-cased URL contains a fixed substring; the
            // type is then chosen by whether that label equals another fixed value.
            String labelDesc = StringDecoder.decode(
                    url.toLowerCase(Locale.US).contains(
                            StringDecoder.decode("", ""))
                            ? "dotT\n" : "", "");
            String itemType = StringDecoder.decode(
                    labelDesc.equals(StringDecoder.decode("", "")) ? "" : "", "");

            // Candidate entries use kind 2 and a name made of the upper-cased label plus the
            // 1-based position, so the third candidate's name ends in " 3".
            MediaItem item = new MediaItem(2, url,
                    labelDesc.toUpperCase(Locale.US) + " " + (i + 1),
                    labelDesc,
                    itemType);
            item.album = iconResult.album;
            iconResult.tags.add(item);
        }

        // The cover gets its own kind-1 entry, added after all candidates, only when a cover URL
        // was found.
        if (iconResult.album.length() > 0) {
            iconResult.tags.add(new MediaItem(1,
                    iconResult.album,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")));
        }

        return iconResult;
    }
}
