/*
 * Resolves a media page URL into a MediaInfo3 whose tags list holds the media links found for it.
 * resolve fetches the page, reads metadata lines from it and takes an artist and id from the final
 * URL. It then tries a chain of sources in order: a JSON metadata request, two derived pages, the
 * page itself, two more derived pages and a loose URL scan, skipping each later stage once any tag
 * exists. One HashSet of seen URLs is passed through every helper so no link is added twice.
 * Finally it probes rewritten direct URLs for a higher-resolution variant.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static helpers and shared compiled patterns, with no instance state.
 */
public abstract class MediaPageStrategy {

    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE. resolve tries the first three patterns against the final
     * page URL in order, reading the artist from group 1 and the id from group 2.
     */
    public static final Pattern primaryPattern = Pattern.compile(StringDecoder.decode("", ""), 2);
    public static final Pattern secondaryPattern = Pattern.compile(StringDecoder.decode("", ""), 2);
    public static final Pattern tertiaryPattern = Pattern.compile(StringDecoder.decode("", ""), 2);
    /**
     * Used by scanForLinks, which passes each whole match (group 0) to addLink rather than a
     * capture group.
     */
    public static final Pattern bareIdPattern = Pattern.compile(StringDecoder.decode("", ""), 2);
    public static final Pattern candidatePattern = Pattern.compile(StringDecoder.decode("", ""), 2);
    /**
     * The next two patterns drive the resolution upgrade in resolve. A trailingNoisePattern hit is
     * replaced outright; otherwise resolutionPattern's group 1 is read as a number and group 2 is
     * kept as the tail.
     */
    public static final Pattern trailingNoisePattern = Pattern.compile(StringDecoder.decode("", ""), 2);
    public static final Pattern resolutionPattern = Pattern.compile(StringDecoder.decode("", ""), 2);
    /**
     * Must capture a field name in group 1 and its value in group 2, as applyMetadataLines reads
     * both.
     */
    public static final Pattern fieldLinePattern = Pattern.compile(StringDecoder.decode("", ""), 2);

    /**
     * Copies recognised field lines from page text into info, lowercasing field names and trimming
     * values. An empty value never overwrites the title, so a later non-empty title line replaces
     * an earlier one. Album is set only while still empty, so the first one wins, and the MIME
     * type takes the last match.
     */
    public static void applyMetadataLines(MediaInfo3 info, String text) {
        if (text == null || text.length() == 0) {
            return;
        }

        Matcher lines = fieldLinePattern.matcher(text);
        while (lines.find()) {
            String field = lines.group(1).toLowerCase(Locale.US);
            String value = lines.group(2).trim();

            if (StringDecoder.decode("", "").equals(field) && value.length() > 0) {
                info.title = value;
            } else if (StringDecoder.decode("", "").equals(field) && info.album.length() == 0) {
                info.album = normalize(value);
            } else if (StringDecoder.decode("", "").equals(field)) {
                info.mimeType = value;
            }
        }
    }

    /**
     * Applies five fixed literal replacements in sequence, so each later replacement sees the
     * output of the earlier ones. Scanned text and extracted URLs go through it before use.
     */
    public static String normalize(String text) {
        return text.replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    /**
     * Adds a direct media URL as a type-1 MediaItem. Candidates that fail the prefix check or are
     * already in seen are dropped; seen is keyed on the exact string, while kind detection uses a
     * lowercased copy. Kind comes from the first of three substrings found, else a default, and
     * the MIME type follows from the kind.
     */
    public static void addUrlEntry(MediaInfo3 info, String candidate, HashSet seen) {
        if (candidate == null || !candidate.startsWith(StringDecoder.decode("", ""))) {
            return;
        }
        if (seen.contains(candidate)) {
            return;
        }
        seen.add(candidate);

        String normalized = candidate.toLowerCase(Locale.US);
        String kind;
        if (normalized.contains(StringDecoder.decode("", ""))) {
            kind = StringDecoder.decode("", "");
        } else if (normalized.contains(StringDecoder.decode("", ""))) {
            kind = StringDecoder.decode("", "");
        } else if (normalized.contains(StringDecoder.decode("", ""))) {
            kind = StringDecoder.decode("", "");
        } else {
            kind = StringDecoder.decode("exog\n", "");
        }

        String mime;
        if (StringDecoder.decode("", "").equals(kind)) {
            mime = StringDecoder.decode("", "");
        } else if (StringDecoder.decode("", "").equals(kind)) {
            mime = StringDecoder.decode("", "");
        } else if (StringDecoder.decode("", "").equals(kind)) {
            mime = StringDecoder.decode("", "");
        } else {
            mime = StringDecoder.decode("", "");
        }

        // The label suffix is the tag count plus one, so with two tags already present the new
        // item gets suffix 3.
        info.tags.add(new MediaItem(1, candidate, StringDecoder.decode("", "") + (info.tags.size() + 1), kind, mime));
    }

    /**
     * Checks six field names in fixed order and returns the first value that passes the prefix
     * check, normalised. An absent field yields the empty default and is skipped, and the empty
     * string is returned when no field qualifies.
     */
    public static String extractUrl(JSONObject object) {
        String[] fields = new String[] {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
        for (String field : fields) {
            String value = object.optString(field, "");
            if (value != null && value.startsWith(StringDecoder.decode("", ""))) {
                return normalize(value);
            }
        }
        return "";
    }

  /**
   * Normalises the text, then runs three match passes, feeding every hit to addLink: two patterns
   * compiled on each call, then bareIdPattern. The shared seen set keeps the same URL from being
   * added by more than one pass.
   */
  public static void scanForLinks(MediaInfo3 info, String text, HashSet seen) {
        if (text == null || text.length() == 0) {
            return;
        }

        String clean = normalize(text);

        Matcher anchors = Pattern.compile(StringDecoder.decode("", ""), 2).matcher(clean);
        while (anchors.find()) {
            addLink(info, anchors.group(1), seen);
        }

        Matcher anchors3 = Pattern.compile(StringDecoder.decode("", ""), 2).matcher(clean);
        while (anchors3.find()) {
            addLink(info, anchors3.group(1), seen);
        }

        Matcher anchors2 = bareIdPattern.matcher(clean);
        while (anchors2.find()) {
            addLink(info, anchors2.group(), seen);
        }
    }

    // Requests the JSON metadata for the page and collects title, artist and links from its first entry.
    public static void fetchMetadata(String artist, String songId, MediaInfo3 info, HashSet seen, HashMap headers) {
        // The two request URLs built below are tried in order. Any failure, whether an exception,
        // a null body or a status of 400 or above, just moves on to the next attempt.
        StringBuilder primaryBuilder = new StringBuilder();
        TextBuilder.appendPart("", "", primaryBuilder, artist);
        String primary = TextBuilder.appendSegment("", "", primaryBuilder, songId);
        StringBuilder secondaryBuilder = new StringBuilder();
        TextBuilder.appendPart("", "", secondaryBuilder, artist);
        TextBuilder.appendPart("", "", secondaryBuilder, songId);
        String secondary = TextBuilder.toText("", "", secondaryBuilder);
        String[] attempts = new String[] {primary, secondary};

        JSONArray entries;
        for (int i = 0; i < attempts.length; i++) {
            String body;

            try {
                HttpResponse response = HttpUtils.fetchResponse(attempts[i], headers, 20000);
                body = (String) response.body;
                if (body == null) {

                    continue;
                }
                if (response.statusCode >= 400) {

                    continue;
                }
            } catch (Exception e) {

                continue;
            }



            // 123 and 125 are the character codes of '{' and '}', so everything before the first
            // opening brace and after the last closing brace is cut off before parsing. A body
            // with no such pair, or whose last closing brace comes before the first opening one,
            // is skipped.
            int start = body.indexOf(123);
            int end = body.lastIndexOf(125);
            if (start < 0 || end <= start) {
               continue;
            }



          JSONObject envelope;
            try {
                envelope = new JSONObject(body.substring(start, end + 1));
            } catch (Exception e) {

                continue;
            }

             entries = envelope.optJSONArray(StringDecoder.decode("", ""));
            if (entries == null || entries.length() == 0) {

                continue;
            }

            // Only the first entry of the array supplies the title, description and links.
            JSONObject first = entries.optJSONObject(0);
            if (first == null) {

                continue;
            }

            // Up to three name fields are tried, moving on while the value is empty. The result is
            // then cleaned by the replacement chain.
            String name = first.optString(StringDecoder.decode("", ""), "");
            if (name.length() == 0) {
                name = first.optString(StringDecoder.decode("", ""), "");
            }
            if (name.length() == 0) {
                name = first.optString(StringDecoder.decode("", ""), "");
            }


            if (name == null) {
                name = "";
            } else {
                name = name.replaceAll(StringDecoder.decode("", ""), " ").replace(StringDecoder.decode("", ""), " ").replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replaceAll(StringDecoder.decode("", ""), " ").trim();
            }
            // The title is replaced only when it is empty or still equals a fixed constant, so a
            // title already taken from page metadata is kept. Names over 90 characters are cut to
            // their first 90.
            if (name.length() > 0 && (StringDecoder.decode("", "").equals(info.title) || info.title.length() == 0)) {
                if (name.length() > 90) {
                    name = name.substring(0, 90);
                }
                info.title = name;
            }

            JSONObject artistObject = envelope.optJSONObject(StringDecoder.decode("", ""));
            // The artist is replaced only while empty or still equal to the URL-derived value.
            // When the field is absent, it falls back to that value.
            if (artistObject != null && (info.artist.length() == 0 || info.artist.equals(artist))) {
                info.artist = artistObject.optString(StringDecoder.decode("", ""), artist);
            }

            String description = first.optString(StringDecoder.decode("", ""), "");
            if (description.length() == 0) {
                description = first.optString(StringDecoder.decode("", ""), "");
            }
            if (description.length() > 0) {
                scanForLinks(info, description, seen);
            }

            String singleUrl = first.optString(StringDecoder.decode("", ""), "");
            if (singleUrl.length() > 0) {
                addLink(info, normalize(singleUrl), seen);
            }

             // Reuses entries for the entry's own link array. When that array holds items, each
             // object supplies one URL through extractUrl; otherwise the first entry itself is
             // searched the same way.
             entries = first.optJSONArray(StringDecoder.decode("", ""));
            if (entries != null && entries.length() > 0) {
                for (int j = 0; j < entries.length(); j++) {
                    JSONObject entry = entries.optJSONObject(j);
                    if (entry != null) {
                        addUrlEntry(info, extractUrl(entry), seen);
                    }
                }
            } else {
                addUrlEntry(info, extractUrl(first), seen);
            }

            // Stops after the first attempt that produced any tag, so the second request runs only
            // when the first yields nothing.
            if (!info.tags.isEmpty()) {
                break;
            }
        }
    }

    /**
     * Adds a page link as a type-0 MediaItem after trimming. The link must pass the prefix check
     * and contain a required substring. It must not fully match an exclusion pattern, end with an
     * excluded suffix or contain an excluded substring, and it must be new to seen, which stores
     * the trimmed form. The item copies info.album as it stands now, so an album set later is not
     * carried over.
     */
    public static void addLink(MediaInfo3 info, String input, HashSet seen) {
        if (input == null) {
            return;
        }

        String url = input.trim();
        if (!url.startsWith(StringDecoder.decode("", ""))) {
            return;
        }

        String lower = url.toLowerCase(Locale.US);
        if (!lower.contains(StringDecoder.decode("", ""))) {
            return;
        }
        if (lower.matches(StringDecoder.decode("", ""))) {
            return;
        }
        if (lower.endsWith(StringDecoder.decode("", "")) || lower.contains(StringDecoder.decode("", ""))) {
            return;
        }
        if (seen.contains(url)) {
            return;
        }

        seen.add(url);

        MediaItem item = new MediaItem(0, url, StringDecoder.decode("", "") + (info.tags.size() + 1), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        item.album = info.album;

        info.tags.add(item);
    }

    /**
     * Throws its own exception only when no stage found any tag; network and parse failures inside
     * the stages are swallowed. An exception from validateUrl is not caught and propagates to the
     * caller.
     */
    public static MediaInfo3 resolve(String input) throws Exception {

        String pageUrl = UrlValidator.validateUrl(input);

        // Two extra headers are added to the defaults. The same map is sent with every later
        // request, including those in fetchMetadata and the headContentLength probes.
        HashMap headers = HttpUtils.defaultHeaders();
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        String html = "";
        String htmlUrl = pageUrl;

        // The redirect location is read separately from the status and body checks, so even an
        // error response can update htmlUrl when its url passes the prefix check.
        try {
            HttpResponse response = HttpUtils.fetchResponse(pageUrl, headers, 20000);
            if (response.body != null && response.statusCode < 400) {
                html = (String) response.body;
            }

            try {
                String location = (String) response.url;
                if (location != null && location.startsWith(StringDecoder.decode("", ""))) {
                    htmlUrl = (String) response.url;
                }
            } catch (Exception ignored) {
            }

        } catch (Exception ignored) {
        }

        MediaInfo3 info = new MediaInfo3();
        info.url = pageUrl;
        info.sourceType = StringDecoder.decode("", "");
        info.title = StringDecoder.decode("", "");

        applyMetadataLines(info, html);

        String artist = "";
        String songId = "";

        // Matches against htmlUrl, the address after any redirect, rather than pageUrl. The first
        // pattern that finds a match supplies both artist and id. With no match both stay empty
        // and every artist-based stage below is skipped.
        Matcher primary = primaryPattern.matcher(htmlUrl);
        Matcher secondary = secondaryPattern.matcher(htmlUrl);
        Matcher tertiary = tertiaryPattern.matcher(htmlUrl);

        if (primary.find()) {
            artist = primary.group(1);
            songId = primary.group(2);
        } else if (secondary.find()) {
            artist = secondary.group(1);
            songId = secondary.group(2);
        } else if (tertiary.find()) {
            artist = tertiary.group(1);
            songId = tertiary.group(2);
        }

        if (info.artist.length() == 0) {
            info.artist = artist;
        }

        // One seen set serves the whole resolve call and is shared by every stage, so a URL found
        // twice becomes one tag.
        HashSet seen = new HashSet();

        if (artist.length() > 0 && songId.length() > 0) {
            try {
                fetchMetadata(artist, songId, info, seen, headers);
            } catch (Exception ignored) {
            }
        }

        // Fallback: scan further pages built from the artist and id for links.
        if (info.tags.isEmpty() && artist.length() > 0 && songId.length() > 0) {
            // Each derived page is fetched only while no tag exists, so the second is skipped once
            // the first yields a link. A null body is ignored by scanForLinks.
            String[] pages = new String[2];
            StringBuilder firstBuilder = new StringBuilder();
            TextBuilder.appendPart("", "", firstBuilder, artist);
            TextBuilder.appendPart("", "", firstBuilder, songId);
            pages[0] = TextBuilder.toText("", "", firstBuilder);
            StringBuilder secondBuilder = new StringBuilder();
            TextBuilder.appendPart("", "", secondBuilder, artist);
            TextBuilder.appendPart("", "", secondBuilder, artist);
            TextBuilder.appendPart("", "", secondBuilder, songId);
            pages[1] = TextBuilder.toText("", "", secondBuilder);

            for (int i = 0; i < pages.length && info.tags.isEmpty(); i++) {
                try {
                    String pageHtml = (String) HttpUtils.fetchResponse(pages[i], headers, 20000).body;
                    scanForLinks(info, pageHtml, seen);
                } catch (Exception ignored) {
                }
            }
        }

        // The originally fetched page is scanned only after the derived pages fail. When the page
        // fetch failed, html is empty and the scan returns at once.
        if (info.tags.isEmpty()) {
            scanForLinks(info, html, seen);
        }

        if (info.tags.isEmpty() && artist.length() > 0 && songId.length() > 0) {
            String[] altPages = new String[2];
            StringBuilder firstBuilder = new StringBuilder();
            TextBuilder.appendPart("", "", firstBuilder, artist);
            altPages[0] = TextBuilder.appendSegment("", "", firstBuilder, songId);
            StringBuilder secondBuilder = new StringBuilder();
            TextBuilder.appendPart("", "", secondBuilder, artist);
            altPages[1] = TextBuilder.appendSegment("", "", secondBuilder, songId);

            for (int i = 0; i < altPages.length && info.tags.isEmpty(); i++) {
                // A derived page equal to the already fetched address is not requested again.
                // Metadata lines are re-read from it only while the title still equals a fixed
                // constant.
                if (!altPages[i].equals(htmlUrl)) {
                    try {
                        String pageHtml = (String) HttpUtils.fetchResponse(altPages[i], headers, 20000).body;
                        if (info.title.equals(StringDecoder.decode("", ""))) {
                            applyMetadataLines(info, pageHtml);
                        }
                        scanForLinks(info, pageHtml, seen);
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        // Last resort: take any matching direct URLs from the page itself.
        if (info.tags.isEmpty() && html.length() != 0) {
            // Unlike addLink, this pass skips the prefix and required-substring checks and
            // classifies by file ending. URLs are deduplicated by their exact text, but the four
            // exclusions test the lowercase copy.
            String text = normalize(html);
            Matcher loose = candidatePattern.matcher(text);
            while (loose.find()) {
                String rawUrl = loose.group();
                String lower = rawUrl.toLowerCase(Locale.US);

                if (seen.contains(rawUrl) || lower.contains(StringDecoder.decode("", ""))
                        || lower.contains(StringDecoder.decode("", ""))
                        || lower.contains(StringDecoder.decode("", ""))
                        || lower.contains(StringDecoder.decode("", ""))) {
                    continue;
                }

                seen.add(rawUrl);

                String kind;
                if (lower.endsWith(StringDecoder.decode("", ""))) {
                    kind = StringDecoder.decode("", "");
                } else if (lower.endsWith(StringDecoder.decode("", ""))) {
                    kind = StringDecoder.decode("", "");
                } else if (lower.endsWith(StringDecoder.decode("", ""))) {
                    kind = StringDecoder.decode("G+ROFA==\n", "");
                } else {
                    kind = StringDecoder.decode("", "");
                }

                String mime;
                if (StringDecoder.decode("", "").equals(kind)) {
                    mime = StringDecoder.decode("", "");
                } else if (StringDecoder.decode("", "").equals(kind)) {
                    mime = StringDecoder.decode("", "");
                } else if (StringDecoder.decode("", "").equals(kind)) {
                    mime = StringDecoder.decode("", "");
                } else {
                    mime = StringDecoder.decode("", "");
                }

                // Items from this pass are type 1, so they take part in the resolution upgrade
                // below. Their labels continue numbering from the current tag count.
                info.tags.add(new MediaItem(1, rawUrl, StringDecoder.decode("", "") + (info.tags.size() + 1), kind, mime));
            }
        }

        if (info.tags.isEmpty()) {
            // Reached only when every stage above produced nothing.
            throw new Exception(StringDecoder.decode("", ""));
        }

        // Try up to 12 direct links for a higher-resolution variant and keep it if it has content.
        int checked = 0;
        // Only type-1 items are considered. checked counts probes actually made, not items
        // visited, so more than 12 items may be scanned when some need no rewrite.
        for (int i = 0; i < info.tags.size() && checked < 12; i++) {
            MediaItem media = (MediaItem) info.tags.get(i);
            if (media.type != 1) {
                continue;
            }

            String original = media.url;
            String hd = "";
            if (original != null && original.length() != 0) {
                Matcher match = trailingNoisePattern.matcher(original);
                if (match.find()) {
                    // In the other branch, if group 1 reads 720 the URL is cut at the match start
                    // and rebuilt from a fixed piece plus group 2. A value of 1920 fails the 1280
                    // test and leaves hd empty, and a non-numeric group is caught and ignored.
                    hd = original.substring(0, match.start()) + StringDecoder.decode("", "") + original.substring(match.end());
                } else {
                    match = resolutionPattern.matcher(original);
                    if (match.find()) {
                        try {
                            if (Integer.parseInt(match.group(1)) < 1280) {
                                hd = original.substring(0, match.start()) + StringDecoder.decode("", "") + match.group(2);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            // The rewritten URL is kept only when the probe reports a positive content length.
            // Zero, a negative result or an exception leaves the original URL.
            if (hd.length() != 0 && !hd.equals(media.url)) {
                checked++;
                try {
                    if (HttpUtils.headContentLength(hd, headers, 9000) > 0L) {
                        media.url = hd;
                    }
                } catch (Exception ignored) {
                }
            }
        }

        return info;
    }
}
