/*
 * Turns a page URL into a MediaInfo3 listing media links. resolve first tries LyricsParser, then
 * builds one or more candidate URLs depending on the source type and fetches each through
 * resolveTracks, and finally tries FallbackParser; the first result that hasResults accepts is
 * returned after MediaUtils.sanitizeResult. resolveTracks downloads a page, rewrites its text,
 * scans it with the compiled patterns and hands every match to addCandidate, which filters,
 * classifies, numbers and stores it while a shared seen set drops repeats.
 */
package unnamed;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class MediaLinkResolver {

    /**
     * All patterns are compiled once, case-insensitively, when the class loads; resolveTracks
     * applies them in an order that differs from their declaration order.
     */
    public static final Pattern linkPattern = Pattern.compile(
        StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
    public static final Pattern embedPattern = Pattern.compile(
        StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
    public static final Pattern sourcePattern = Pattern.compile(
        StringDecoder.decode("", ""),	Pattern.CASE_INSENSITIVE);
    public static final Pattern titlePattern = Pattern.compile(
        StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
    public static final Pattern trackPattern = Pattern.compile(
        StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
    public static final Pattern extraLinkPattern = Pattern.compile(
        StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
    public static final Pattern secondaryLinkPattern = Pattern.compile(
        StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
    public static final Pattern primaryLinkPattern = Pattern.compile(
        StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);


    /**
     * Returns null when the body is empty or no link survives addCandidate. pageUrl, not url, is
     * stored as info.url and drives the self-link filter, so a page reached through a rewritten
     * candidate URL is still reported under the original address.
     */
    public static MediaInfo3 resolveTracks(final String url, final String pageUrl, final String sourceType) {
        HashMap headers = HttpUtils.defaultHeaders();
        headers.put(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        );
        // The fetch sends the default headers plus the one added above, with a timeout argument of
        // 25000; a null body is treated like an empty one.
        String body = (String) HttpUtils.fetchResponse(url, headers, 25000).body;

        String html = (body != null) ? body : "";
        if (html.length() == 0) return null;

        // The seven literal replacements run in sequence before URL decoding, so each later
        // replacement sees the output of the earlier ones.
        html = html.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // If decoding fails, for example on a malformed percent sequence, the replaced but
        // undecoded text is scanned instead.
        try {
            html = URLDecoder.decode(html, StringDecoder.decode("", ""));
        } catch (Exception e) {}

        MediaInfo3 info = new MediaInfo3();
        info.url = pageUrl;
        info.sourceType = TextBuilder.build("", "", TextBuilder.builder(sourceType));
        info.title = TextBuilder.build("", "", TextBuilder.builder(sourceType));

        // Title from the first pattern, otherwise from the fallback pattern
        Matcher titleM = titlePattern.matcher(html);
        if (titleM.find()) {
            String candidate = cleanUrl(titleM.group(1));
            info.title = candidate;
        } else {
            Matcher trackM = trackPattern.matcher(html);
            if (trackM.find()) {
                String candidate = cleanUrl(trackM.group(1));
                info.title = candidate;
            }
        }

        // Collect link candidates from every pattern, skipping duplicates
        HashSet seen = new HashSet();
        // The first two patterns contribute capture group 1 and the last four the whole match.
        // Because seen keeps the first copy and items are numbered by arrival, this scan order
        // decides both which duplicate is kept and each item's number.
        Matcher embedM = embedPattern.matcher(html);
        while (embedM.find()) {
            String candidate = cleanUrl(embedM.group(1));
            addCandidate(info, candidate, pageUrl, seen);
        }

        Matcher sourceM = sourcePattern.matcher(html);
        while (sourceM.find()) {
            String candidate = cleanUrl(sourceM.group(1));
            addCandidate(info, candidate, pageUrl, seen);
        }

        Matcher primaryM = primaryLinkPattern.matcher(html);
        while (primaryM.find()) {
            String candidate = cleanUrl(primaryM.group());
            addCandidate(info, candidate, pageUrl, seen);
        }


        Matcher secondaryM = secondaryLinkPattern.matcher(html);
        while (secondaryM.find()) {
            String candidate = cleanUrl(secondaryM.group());
            addCandidate(info, candidate, pageUrl, seen);
        }


        Matcher extraM = extraLinkPattern.matcher(html);
        while (extraM.find()) {
            String candidate = cleanUrl(extraM.group());
            addCandidate(info, candidate, pageUrl, seen);
        }


        Matcher linkM = linkPattern.matcher(html);
        while (linkM.find()) {
            String candidate = cleanUrl(linkM.group());
            addCandidate(info, candidate, pageUrl, seen);
        }

        return hasResults(info) ? info : null;
    }

    /**
     * Filters run in this order: non-null, a required prefix, not already in seen, not the page
     * itself or anything starting with the part of pageUrl before the first split match, and none
     * of four excluded substrings. seen is checked against the original casing, while the
     * substring and pattern tests use a lowercase copy.
     */
    public static void addCandidate(MediaInfo3 info, String candidate, String pageUrl, HashSet seen) {
        if (candidate == null) return;
        if (!candidate.startsWith(StringDecoder.decode("", ""))) return;
        if (seen.contains(candidate)) return;
        String candidateLower = candidate.toLowerCase(Locale.US);
        String[] parts = pageUrl.split(StringDecoder.decode("", ""));
        String first = parts[0];
        if (candidate.equals(pageUrl) || candidate.startsWith(first)) return;
        if (candidateLower.contains(StringDecoder.decode("", ""))
            || candidateLower.contains(StringDecoder.decode("", ""))
            || candidateLower.contains(StringDecoder.decode("", ""))
            || candidateLower.contains(StringDecoder.decode("", ""))) return;
        boolean isAudio = candidateLower.matches(StringDecoder.decode(
            "",
            ""
        ));

        boolean isVideo = candidateLower.matches(StringDecoder.decode(
            "",
            ""
        ));

        boolean isNumbered = candidateLower.matches(StringDecoder.decode("", ""))
            || candidateLower.contains(StringDecoder.decode("", ""))
            || candidateLower.contains(StringDecoder.decode("", ""))
            || candidateLower.contains(StringDecoder.decode("", ""));

        // A link that is neither audio, video nor numbered is dropped here and, since it is not
        // added to seen, is tested again if it reappears.
        if (!isAudio && !isVideo && !isNumbered) return;

        int mediaType;
        String namePrefix = isAudio ? StringDecoder.decode("", "") : isVideo ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        String extFilter = isAudio ? StringDecoder.decode("", "") : isVideo ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        // Audio wins over video and video over the numbered case, so a URL passing several tests
        // gets mediaType 1 before 2 before 0; both name prefixes and the extension filter follow
        // the same precedence.
        if (isAudio) {
            mediaType = 1;
        } else if (isVideo) {
            mediaType = 2;
        } else {
            mediaType = 0;
        }

        String namePrefix2 = isAudio ? StringDecoder.decode("", "") : isVideo ? StringDecoder.decode("", "") : StringDecoder.decode("", "");

        // The label suffix is the item count after adding: with two items already stored, the new
        // one gets suffix 3.
        MediaItem item = new MediaItem(mediaType, candidate, namePrefix2 + (info.tags.size() + 1), namePrefix, extFilter);
        item.flagged = candidateLower.contains(StringDecoder.decode("", ""))
            || candidateLower.contains(StringDecoder.decode("", ""));
        info.tags.add(item);
        seen.add(candidate);
    }

    /**
     * Resolve media information from a URL.
     * @param downloadUrl the URL to resolve
     * @param sourceType the kind of source the URL belongs to
     * @return parsed media information
     * @throws Exception if the URL cannot be resolved
     */
    public static MediaInfo3 resolve(String downloadUrl, String sourceType) {
        // Any Throwable from this block, including the Exceptions created below, leaves through
        // sneakyThrow unchanged, so checked exceptions escape although the method declares none.
        try {
            String url = UrlValidator.validateUrl(downloadUrl);
            MediaInfo3 direct = null;
            Exception directError = null;

            // A failure of the direct lookup is remembered rather than thrown, so the candidate
            // and fallback stages still run.
            try {
                direct = LyricsParser.fetchLyrics(url, sourceType);
            } catch (Exception e) {
                directError = e;
            }

            if (hasResults(direct)) return MediaUtils.sanitizeResult(direct);


            String[] candidates = null;
            // For the first source type, group 1 of a pattern applied to url gives a value; when
            // found, a URL built from it is tried before url itself.
            if (StringDecoder.decode("", "").equals(sourceType)) {
                String audioUrl = null;
                Pattern p = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(url);
                if (m.find()) audioUrl = m.group(1);
                if (audioUrl != null) {
                    candidates = new String[]{TextBuilder.buildWith("", "", new StringBuilder(), audioUrl), url};
                }
            }
            // Without a match above, the second source type is still checked
            if (candidates == null) {
                if (StringDecoder.decode("", "").equals(sourceType)) {
                    String id = "";
                    Matcher m = TextBuilder.match("", "", url);
                    if (m.find()) id = m.group(1);
                    if (id.length() > 0) {
                        candidates = new String[]{url, TextBuilder.buildWith("", "", new StringBuilder(), id)};
                    } else {
                        candidates = new String[]{url};
                    }
                } else {
                    candidates = new String[]{url};
                }
            }

            // Candidates are tried in order and the first with results is returned; each failure
            // replaces directError, so only the latest error is kept.
            for (int i = 0; i < candidates.length; i++) {
                String candidate = candidates[i];
                try {
                    MediaInfo3 media = resolveTracks(candidate, url, sourceType);
                    if (hasResults(media)) return MediaUtils.sanitizeResult(media);
                } catch (Exception e) {
                    directError = e;
                }
            }

            try {
                MediaInfo3 fallback = FallbackParser.search(url);
                if (hasResults(fallback)) return MediaUtils.sanitizeResult(fallback);
            } catch (Exception e) {
                // A null message is treated as an empty string. Fallback errors whose lowercase
                // message contains any of three substrings are not recorded, so an earlier error,
                // if any, is reported instead.
                String msg = e.getMessage() != null ? e.getMessage().toLowerCase(Locale.US) : "";
                boolean ignorable = msg.contains(StringDecoder.decode("", ""))
                    || msg.contains(StringDecoder.decode("", ""))
                    || msg.contains(StringDecoder.decode("", ""));
                if (!ignorable) directError = e;
            }

            // With an error recorded, its message follows a sourceType-based prefix and a
            // separator, with a pattern's matches replaced by spaces, or a default text when the
            // message is null or empty; otherwise a generic message built from sourceType is
            // thrown.
            if (directError != null) {
                String msg = directError.getMessage();
                msg = (msg != null && msg.length() != 0)
                    ? msg.replaceAll(StringDecoder.decode("", ""), " ")
                    : StringDecoder.decode("", "");
                throw new Exception(TextBuilder.builder(sourceType) + StringDecoder.decode("", "") + msg);
            }
            throw new Exception(TextBuilder.build("", "", TextBuilder.builder(sourceType)));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Check if the media info has results.
     * @param info the media info to check
     * @return true if the media info has results, false otherwise
     */
    public static boolean hasResults(MediaInfo3 info) {
        // A null info or a null tags list counts as no results, the same as an empty list.
        return info != null && info.tags != null && !info.tags.isEmpty();
    }

    /**
     * Clean a URL by URL-decoding it and replacing some sequences.
     * @param raw raw URL string
     * @return cleaned URL string
     */
    public static String cleanUrl(final String raw) {
        // A null input yields an empty string rather than null. A decoding failure keeps the raw
        // text, and three literal replacements follow, the last turning its match into a space.
        String s = raw;
        if (s == null) return "";
        try {
            s = URLDecoder.decode(s, StringDecoder.decode("", ""));
        } catch (Exception e) {}
        String out = s;
        out = out.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        out = out.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        out = out.replace(StringDecoder.decode("", ""), " ");
        return out;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t) so the
        // compiler sees that branch end.
        throw (T) thrown;
    }

}
