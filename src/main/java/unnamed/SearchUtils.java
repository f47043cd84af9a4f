/*
 * Turns free text, links or identifiers into media records and result lists, by fetching pages and
 * querying JSON endpoints. buildTrackInfo is the main path: it resolves the input to a page URL,
 * fetches it and derives a lowercased id from the URL, meta tags or earlier lookups. It then races
 * four endpoint requests for JSON metadata and gathers links, title, author, keywords, images and
 * labelled URLs into a MediaItem3, merging three more parallel fetch results before filtering the
 * links. searchPrimary and searchAll page through JSON endpoints with collectPagedResults and fall
 * back to regex extraction from an HTML page, while parseInput sorts raw input into a typed
 * LinkInfo. isAudioFile and detectFileExtension look only at a file's leading bytes, and the class
 * keeps no state beyond its compiled patterns.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no instance members: every method is static and every field is a final precompiled pattern,
 * so callers never need an instance.
 */
public abstract class SearchUtils {

    /**
     * Used in two ways: matches() checks that a whole string is an id, and find() pulls an id out
     * of longer text. Every caller lowercases the result, so ids compare case-insensitively across
     * the class.
     */
    public static final Pattern idPattern = Pattern.compile(StringDecoder.decode(
        "",
        ""
    ), Pattern.CASE_INSENSITIVE);

    /**
     * Scanned over the fetched page body in buildTrackInfo. The whole match, group 0, is taken as
     * a link and sorted by whether it contains the track id.
     */
    public static final Pattern linkPattern = Pattern.compile(StringDecoder.decode(
        "",
        ""
    ), Pattern.CASE_INSENSITIVE);

    /**
     * Its first match in the page body is the third fallback for item.cover, used after the two
     * metadata keys come back empty.
     */
    public static final Pattern urlPattern = Pattern.compile(StringDecoder.decode(
        "",
        ""
    ), Pattern.CASE_INSENSITIVE);

    /**
     * Its first match in the page body is the last fallback for item.pageUrl.
     */
    public static final Pattern imagePattern = Pattern.compile(StringDecoder.decode(
        "",
        ""
    ), Pattern.CASE_INSENSITIVE);

    /**
     * In parseInput, capture group 1 becomes the lowercased key of a track-type LinkInfo.
     */
    public static final Pattern trackIdPattern = Pattern.compile(StringDecoder.decode(
        "",
        ""
    ), Pattern.CASE_INSENSITIVE);

    /**
     * In parseInput, group 1 becomes the key, but only when albumPattern finds nothing in the same
     * text.
     */
    public static final Pattern playlistPattern = Pattern.compile(StringDecoder.decode(
        "",
        ""
    ), Pattern.CASE_INSENSITIVE);

    /**
     * Checked first in extractId, and used in parseInput to keep album links out of the playlist
     * branch.
     */
    public static final Pattern albumPattern = Pattern.compile(StringDecoder.decode(
        "",
        ""
    ), Pattern.CASE_INSENSITIVE);

    /**
     * Group 1 is read from a URL. buildTrackInfo keeps it only if all of it matches idPattern,
     * while extractId keeps it only if it is at least 32 characters long.
     */
    public static final Pattern titleListPattern = Pattern.compile(StringDecoder.decode(
        "",
        ""
    ), Pattern.CASE_INSENSITIVE);

    /**
     * Null input gives an empty list, not null. The text is trimmed before splitting, so leading
     * or trailing separators do not yield empty tokens, and any zero-length token between adjacent
     * separators is skipped.
     */
    public static ArrayList splitWords(String text) {
        ArrayList words = new ArrayList<>();
        if (text == null) {
            return words;
        }
        String[] parts = text.trim().split(StringDecoder.decode(
            "",
            ""
        ));
        for (String part : parts) {
            if (part == null || part.length() <= 0) {
                continue;
            }
            words.add(part);
        }
        return words;
    }

    /**
     * Builds a MediaItem3 in stages, each with its own fallback chain. It throws IOException on
     * HTTP 404, on any other status of 400 or more except 401 and 403, and when no valid link
     * remains at the end. Lookup and parse failures along the way are swallowed, so a missing
     * source just leaves its fields at their defaults.
     */
    public static MediaItem3 buildTrackInfo(String input) throws IOException {
        String pageUrl;
        // Inputs containing the marker are first resolved through lookupCandidates. The assignment
        // inside the condition on the next line makes pageUrl the lookup title when the lookup is
        // valid. Otherwise resolveTitle is tried, and its result is kept only if it still contains
        // a second marker; if not, the raw input is used.
        if (input != null && input.contains(StringDecoder.decode(
            "",
            ""
        ))) {
            UrlInfo urlInfo = TrackLookup.lookupCandidates(input);
            if (!urlInfo.valid || (pageUrl = urlInfo.title) == null) {
                pageUrl = TrackLookup.resolveTitle(input);
                if (pageUrl == null || !pageUrl.contains(StringDecoder.decode(
                    "",
                    ""
                ))) {
                    pageUrl = input;
                }
            }
        } else {
            pageUrl = input;
        }
        // Each of the two lookups is optional. A failure leaves its result null, and every later
        // use checks for null first.
        MediaInfo details = null;
        try {
            details = TrackLookup.fetchDetails(pageUrl);
        } catch (Exception e) {
        }
        MediaInfo queryInfo = null;
        try {
            queryInfo = TrackLookup.fetchInfoByQuery(pageUrl);
        } catch (Exception e) {
        }
        // An imageUrl longer than 8 characters from details wins over one from queryInfo. The
        // winner is appended to a fixed prefix and replaces pageUrl for the fetch below and for
        // the parallel fetches at the end.
        if (details != null && details.imageUrl != null && details.imageUrl.length() > 8) {
            pageUrl = StringDecoder.decode(
                "",
                ""
            ) + details.imageUrl;
        } else if (queryInfo != null && queryInfo.imageUrl != null && queryInfo.imageUrl.length() > 8) {
            pageUrl = StringDecoder.decode(
                "",
                ""
            ) + queryInfo.imageUrl;
        }
        HttpResponse response = HttpUtils.fetchResponse(pageUrl, HttpUtils.defaultHeaders(), 30000);
        int status = response.statusCode;
        if (status == 404) {
            throw new IOException(StringDecoder.decode(
                "",
                ""
            ));
        }
        // 401 and 403 are allowed through, so a body returned with those statuses is still
        // scanned. Every other status of 400 or more aborts the whole build.
        if (status >= 400 && status != 401 && status != 403) {
            throw new IOException(StringDecoder.decode(
                "",
                ""
            ) + response.statusCode);
        }
        // A null body becomes empty and a null final URL falls back to the requested one, so every
        // regex below runs on non-null text.
        String body = (String) response.body;
        if (body == null) {
            body = "";
        }
        String finalUrl = (String) response.url;
        if (finalUrl == null) {
            finalUrl = pageUrl;
        }
        // The id is taken from the URL after redirects first. The captured group must match
        // idPattern in full to be accepted.
        Matcher titleMatcher = titleListPattern.matcher(finalUrl);
        String trackId = null;
        if (titleMatcher.find()) {
            String candidate = titleMatcher.group(1);
            if (idPattern.matcher(candidate).matches()) {
                trackId = candidate.toLowerCase(Locale.US);
            }
        }
        // Home URLs are not searched for meta tags. The two meta patterns are tried in order, and
        // the first one that matches supplies a URL.
        if (trackId == null && !isHomeUrl(finalUrl)) {
            String[] metaPatterns = new String[]{
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode(
                    "",
                    ""
                )
            };
            String metaUrl = null;
            for (String metaPattern : metaPatterns) {
                // Each pattern is compiled anew on every call, because these patterns come from
                // decoded strings rather than static fields.
                Pattern pattern = Pattern.compile(metaPattern, Pattern.CASE_INSENSITIVE);
                Matcher metaMatcher = pattern.matcher(body);
                if (metaMatcher.find()) {
                    metaUrl = metaMatcher.group(1);
                    break;
                }
            }
            Matcher idMatcher;
            // The meta URL yields an id only if it is not a home URL and idPattern finds an id in
            // it. Otherwise two meta keys are read through findFirstMatch, and the first value
            // containing an id wins.
            if (metaUrl != null && !isHomeUrl(metaUrl) && (idMatcher = idPattern.matcher(metaUrl)).find()) {
                trackId = idMatcher.group(0).toLowerCase(Locale.US);
            } else {
                String[] metaKeys = new String[]{
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    StringDecoder.decode(
                        "",
                        ""
                    )
                };
                for (String metaKey : metaKeys) {
                    String value = findFirstMatch(body, metaKey);
                    if (value == null) {
                        continue;
                    }
                    Matcher valueMatcher = idPattern.matcher(value);
                    if (valueMatcher.find()) {
                        trackId = valueMatcher.group(0).toLowerCase(Locale.US);
                        break;
                    }
                }
            }
        }
        // Last resort: the lookup imageUrl itself is lowercased and used as the id. Unlike the
        // branches above, it is not checked against idPattern.
        if (trackId == null && details != null && details.imageUrl != null && details.imageUrl.length() > 8) {
            trackId = details.imageUrl.toLowerCase(Locale.US);
        }
        if (trackId == null && queryInfo != null && queryInfo.imageUrl != null && queryInfo.imageUrl.length() > 8) {
            trackId = queryInfo.imageUrl.toLowerCase(Locale.US);
        }
        JSONObject metadata = null;
        if (trackId != null) {
            // Four endpoint URLs are built around the same id and queried in parallel. Whichever
            // returns a non-null JSONObject first supplies all of the metadata below.
            String[] endpoints = new String[]{
                TextBuilder.buildString(
                    "",
                    ""
                , new StringBuilder(), trackId),
                TextBuilder.buildString(
                    "",
                    ""
                , new StringBuilder(), trackId),
                TextBuilder.buildString(
                    "",
                    ""
                , new StringBuilder(), trackId),
                TextBuilder.buildString(
                    "",
                    ""
                , new StringBuilder(), trackId)
            };
            HttpUtils.richHeaders();
            // One thread per endpoint. Each FetchTask is created with mode 0 for these metadata
            // requests.
            ExecutorService executor = Executors.newFixedThreadPool(4);
            ArrayList futures = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                String endpoint = endpoints[i];
                futures.add(executor.submit(new FetchTask(endpoint, 0)));
            }
            try {
                // Poll for the first endpoint that yields a result, for at most 10 seconds
                long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10L);
                // The label lets a successful result leave both the for loop and the while loop in
                // one step. Futures that threw or returned null are skipped, and polling goes on
                // until the deadline.
                polling:
                while (System.nanoTime() < deadline) {
                    for (Future future : (ArrayList<Future>) futures) {
                        if (!future.isDone()) {
                            continue;
                        }
                        try {
                            JSONObject result = (JSONObject) future.get();
                            if (result != null) {
                                metadata = result;
                                break polling;
                            }
                        } catch (Exception e) {
                        }
                    }
                    // Between passes the loop sleeps 40 ms, so a full 10-second wait makes about
                    // 250 passes. An interrupt here lands in the outer catch and ends polling with
                    // metadata left null.
                    Thread.sleep(40L);
                }
            } catch (Exception e) {
            } finally {
                // Whether a result came back or not, all four futures are cancelled with
                // interruption and the pool is shut down, so slower requests stop.
                for (Future future : (ArrayList<Future>) futures) {
                    future.cancel(true);
                }
                executor.shutdownNow();
            }
        }
        // Links tied to the id go in matchedLinks and all other page links go in otherLinks. The
        // order in which these lists are later joined puts id-related links first.
        ArrayList matchedLinks = new ArrayList<>();
        ArrayList otherLinks = new ArrayList<>();
        // A lookup subtitle counts only if it is longer than 8 characters and isNoiseText rejects
        // it.
        if (details != null && details.subtitle != null && details.subtitle.length() > 8 && !TrackLookup.isNoiseText(details.subtitle)) {
            matchedLinks.add(details.subtitle);
            // When the lowercased subtitle lacks the marker, an extra link built from the track id
            // is added right after it.
            if (trackId != null && !details.subtitle.toLowerCase(Locale.US).contains(StringDecoder.decode(
                "",
                ""
            ))) {
                StringBuilder builder = new StringBuilder();
                TextBuilder.appendWith(
                    "",
                    ""
                , builder, trackId);
                matchedLinks.add(builder.append(StringDecoder.decode(
                    "",
                    ""
                )).toString());
            }
        }
        if (queryInfo != null && queryInfo.subtitle != null && queryInfo.subtitle.length() > 8 && !TrackLookup.isNoiseText(queryInfo.subtitle)) {
            matchedLinks.add(queryInfo.subtitle);
        }
        if (metadata != null) {
            // Each of these seven top-level metadata keys may supply one link. The same rules
            // apply to each: longer than 8 characters and not noise.
            String[] linkKeys = new String[]{
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode(
                    "",
                    ""
                )
            };
            for (String linkKey : linkKeys) {
                String link = metadata.optString(linkKey, "");
                if (link.length() > 8 && !TrackLookup.isNoiseText(link)) {
                    matchedLinks.add(link);
                }
            }
            // Inside the nested object, the second key is read only when the first is empty. The
            // link must also start with the required prefix.
            JSONObject nested = metadata.optJSONObject(StringDecoder.decode(
                "",
                ""
            ));
            if (nested != null) {
                String link = nested.optString(StringDecoder.decode(
                    "",
                    ""
                ), "");
                if (link.length() == 0) {
                    link = nested.optString(StringDecoder.decode(
                        "",
                        ""
                    ), "");
                }
                if (link.length() > 8 && link.startsWith(StringDecoder.decode(
                    "",
                    ""
                )) && !TrackLookup.isNoiseText(link)) {
                    matchedLinks.add(link);
                }
            }
        }
        if (metadata != null) {
            // Each array entry's format is read from one key, falling back to a second. An entry
            // is kept when its format contains the marker or its lowercased link contains any of
            // four markers, and the link also passes the length and noise checks.
            JSONArray entries = metadata.optJSONArray(StringDecoder.decode(
                "",
                ""
            ));
            if (entries != null) {
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject entry = entries.optJSONObject(i);
                    if (entry == null) {
                        continue;
                    }
                    String link = entry.optString(StringDecoder.decode(
                        "",
                        ""
                    ), "");
                    String format = entry.optString(StringDecoder.decode(
                        "",
                        ""
                    ), entry.optString(StringDecoder.decode(
                        "",
                        ""
                    ), ""));
                    String lowerLink = link.toLowerCase(Locale.US);
                    if ((format.toLowerCase(Locale.US).contains(StringDecoder.decode(
                        "",
                        ""
                    )) || lowerLink.contains(StringDecoder.decode(
                        "",
                        ""
                    )) || lowerLink.contains(StringDecoder.decode(
                        "",
                        ""
                    )) || lowerLink.contains(StringDecoder.decode(
                        "",
                        ""
                    )) || lowerLink.contains(StringDecoder.decode(
                        "",
                        ""
                    ))) && link.length() > 8 && !TrackLookup.isNoiseText(link)) {
                        matchedLinks.add(link);
                    }
                }
            }
        }
        // When an id is known, its variants go in first. Then every body link whose lowercased
        // text contains the already lowercased id is added.
        Pattern links = linkPattern;
        if (trackId != null) {
            matchedLinks.addAll(TrackLookup.buildVariants(trackId));
            Matcher linkMatcher = links.matcher(body);
            while (linkMatcher.find()) {
                String link = linkMatcher.group(0);
                if (!link.toLowerCase(Locale.US).contains(trackId) || TrackLookup.isNoiseText(link)) {
                    continue;
                }
                matchedLinks.add(link);
            }
        }
        // The body link found by this key is considered only if it ends with one of four suffixes.
        // It goes with the matched links when it contains the id, and with the others otherwise.
        String mediaLink = findFirstMatch(body, StringDecoder.decode(
            "",
            ""
        ));
        if (mediaLink != null) {
            String lowerMediaLink = mediaLink.toLowerCase(Locale.US);
            if (lowerMediaLink.endsWith(StringDecoder.decode(
                "",
                ""
            )) || lowerMediaLink.endsWith(StringDecoder.decode(
                "",
                ""
            )) || lowerMediaLink.endsWith(StringDecoder.decode(
                "",
                ""
            )) || lowerMediaLink.endsWith(StringDecoder.decode(
                "",
                ""
            ))) {
                if (trackId != null && lowerMediaLink.contains(trackId)) {
                    matchedLinks.add(mediaLink);
                } else {
                    otherLinks.add(mediaLink);
                }
            }
        }
        // A second pass over the body collects the links that do not contain the id. With no id at
        // all, every link found lands here.
        Matcher otherMatcher = links.matcher(body);
        while (otherMatcher.find()) {
            String link = otherMatcher.group(0);
            if (trackId == null || !link.toLowerCase(Locale.US).contains(trackId)) {
                otherLinks.add(link);
            }
        }
        // The final order is: URL combos (only when DefaultOptions is enabled), then id variants,
        // then deduplicated matched links, then deduplicated other links. A failure in
        // notifyServices does not stop the combos from being added.
        ArrayList candidates = new ArrayList<>();
        if (trackId != null && DefaultOptions.isEnabled()) {
            try {
                TrackLookup.notifyServices(trackId);
            } catch (Exception e) {
            }
            candidates.addAll(TrackLookup.buildUrlCombos(trackId));
        }
        if (trackId != null) {
            candidates.addAll(TrackLookup.buildVariants(trackId));
        }
        candidates.addAll(removeDuplicates(matchedLinks));
        candidates.addAll(removeDuplicates(otherLinks));
        // removeDuplicates keeps the first position of each entry. For example, combos [a],
        // variants [b,c] and matched [b,d] give [a,b,c,d], so variants added again through
        // matchedLinks do not move.
        ArrayList uniqueCandidates = removeDuplicates(candidates);
        // labels and urls are the item's own lists, so the adds to them further down fill the item
        // directly.
        MediaItem3 item = new MediaItem3();
        ArrayList labels = item.labels;
        ArrayList urls = item.urls;
        item.source = trackId;
        if (trackId != null) {
            // Lookups by name and by id each add their subtitle after the dedup. That is why the
            // list is deduplicated once more when it is stored in item.links.
            try {
                MediaInfo byName = TrackLookup.fetchInfoByName(StringDecoder.decode(
                    "",
                    ""
                ) + trackId, StringDecoder.decode(
                    "",
                    ""
                ));
                if (byName != null && byName.subtitle != null) {
                    uniqueCandidates.add(byName.subtitle);
                }
            } catch (Exception e) {
            }
            try {
                MediaInfo byId = TrackLookup.fetchDetails(StringDecoder.decode(
                    "",
                    ""
                ) + trackId);
                if (byId != null && byId.subtitle != null) {
                    uniqueCandidates.add(byId.subtitle);
                }
            } catch (Exception e) {
            }
        }
        item.links = removeDuplicates(uniqueCandidates);
        // Title chain: a metadata key, then details.url, then two body meta keys, then group 1 of
        // a title-tag pattern, then the id, then a fixed default. cleanText is applied only to the
        // value found in the body.
        String title = metadata != null ? metadata.optString(StringDecoder.decode(
            "",
            ""
        ), "") : "";
        if ((title == null || title.length() == 0) && details != null && details.url != null && details.url.length() > 0) {
            title = details.url;
        }
        if (title.length() == 0) {
            String foundTitle = findFirstMatch(body, StringDecoder.decode(
                "",
                ""
            ));
            if (foundTitle == null) {
                foundTitle = findFirstMatch(body, StringDecoder.decode(
                    "",
                    ""
                ));
            }
            if (foundTitle == null) {
                Pattern titlePattern = Pattern.compile(StringDecoder.decode(
                    "",
                    ""
                ), Pattern.CASE_INSENSITIVE);
                Matcher titleTagMatcher = titlePattern.matcher(body);
                if (titleTagMatcher.find()) {
                    foundTitle = titleTagMatcher.group(1);
                }
            }
            title = cleanText(foundTitle);
        }
        // cleanText returns null for null input, so a page with none of the three title sources
        // reaches this default branch.
        if (title == null || title.length() == 0) {
            title = trackId == null ? StringDecoder.decode(
                "",
                ""
            ) : trackId;
        }
        item.title = title;
        // Author comes from one metadata key, then a second, then a key in a nested object. An
        // empty result at the last step becomes null, and so does a missing nested object or
        // missing metadata.
        String author;
        if (metadata != null) {
            author = metadata.optString(StringDecoder.decode(
                "",
                ""
            ), "");
            if (author.length() <= 0) {
                author = metadata.optString(StringDecoder.decode(
                    "",
                    ""
                ), "");
                if (author.length() <= 0) {
                    JSONObject nested = metadata.optJSONObject(StringDecoder.decode(
                        "",
                        ""
                    ));
                    if (nested != null) {
                        author = nested.optString(StringDecoder.decode(
                            "",
                            ""
                        ), "");
                        if (author.length() <= 0) {
                            author = null;
                        }
                    } else {
                        author = null;
                    }
                }
            }
        } else {
            author = null;
        }
        // item.title was already set above, so when the body's author value replaces the local
        // title here, the stored title does not change. Group 1 of the pattern is trimmed and
        // becomes the author.
        if (author == null || author.length() == 0) {
            // Falls back to the page's author meta value, or else the title
            String foundAuthor = findFirstMatch(body, StringDecoder.decode(
                "",
                ""
            ));
            if (foundAuthor != null) {
                title = foundAuthor;
            }
            if (title != null) {
                Matcher authorMatcher = Pattern.compile(StringDecoder.decode(
                    "",
                    ""
                ), Pattern.CASE_INSENSITIVE).matcher(title);
                if (authorMatcher.find()) {
                    author = authorMatcher.group(1).trim();
                }
            }
        }
        item.author = author;
        // info is a nested metadata object. It is the only source for keywords, the first
        // thumbnail lookup, artist, album, releaseDate, language and duration.
        JSONObject info = null;
        if (metadata != null) {
            info = metadata.optJSONObject(StringDecoder.decode(
                "",
                ""
            ));
        }
        String keywords = null;
        // A JSON array is joined with a separator, so ["a","b"] becomes a, separator, b. A
        // non-empty string is used as it is. An empty array or an empty string leaves keywords
        // null, so the fallback key below is tried.
        if (info != null) {
            Object value = info.opt(StringDecoder.decode(
                "",
                ""
            ));
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < array.length(); i++) {
                    if (i > 0) {
                        builder.append(StringDecoder.decode(
                            "",
                            ""
                        ));
                    }
                    builder.append(array.optString(i, ""));
                }
                if (builder.length() > 0) {
                    keywords = builder.toString();
                }
            } else if (value instanceof String) {
                if (((String) value).length() > 0) {
                    keywords = (String) value;
                }
            }
            if (keywords == null) {
                keywords = info.optString(StringDecoder.decode(
                    "",
                    ""
                ), "");
                if (keywords.length() <= 0) {
                    keywords = null;
                }
            }
        }
        item.keywords = keywords;
        // Thumbnail is read from one info key, falling back to a second. An empty value at both
        // stays null, so the body fallback further down can still run.
        String thumbnail = null;
        if (info != null) {
            thumbnail = info.optString(StringDecoder.decode(
                "",
                ""
            ), "");
            if (thumbnail.length() <= 0) {
                thumbnail = info.optString(StringDecoder.decode(
                    "",
                    ""
                ), "");
                if (thumbnail.length() <= 0) {
                    thumbnail = null;
                }
            }
        }
        item.thumbnail = thumbnail;
        // album and releaseDate each fall back to a second key. duration falls back to an integer
        // from top-level metadata and then to 0.
        if (info != null) {
            item.artist = info.optString(StringDecoder.decode(
                "",
                ""
            ), item.thumbnail);
            item.album = info.optString(StringDecoder.decode(
                "",
                ""
            ), info.optString(StringDecoder.decode(
                "",
                ""
            ), ""));
            item.releaseDate = info.optString(StringDecoder.decode(
                "",
                ""
            ), info.optString(StringDecoder.decode(
                "",
                ""
            ), ""));
            item.language = info.optString(StringDecoder.decode(
                "",
                ""
            ), "");
            item.duration = info.optInt(StringDecoder.decode(
                "",
                ""
            ), metadata != null ? metadata.optInt(StringDecoder.decode(
                "",
                ""
            ), 0) : 0);
        }
        // urls and labels are parallel lists: labels[i] names urls[i]. A URL is added only when it
        // is longer than 8 characters and addUniqueUrl returns true for it against seenUrls.
        if (metadata != null) {
            HashSet seenUrls = new HashSet<>();
            String[] urlKeys = new String[]{
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode(
                    "",
                    ""
                )
            };
            String[] urlLabels = new String[]{
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode(
                    "",
                    ""
                )
            };
            // The three fixed keys pair by index with the three fixed labels.
            for (int i = 0; i < 3; i++) {
                String url = metadata.optString(urlKeys[i], "");
                if (url.length() > 8 && HttpClient2.addUniqueUrl(seenUrls, url)) {
                    urls.add(url);
                    labels.add(urlLabels[i]);
                }
            }
            JSONObject nested = metadata.optJSONObject(StringDecoder.decode(
                "",
                ""
            ));
            if (nested != null) {
                JSONArray entries = nested.optJSONArray(StringDecoder.decode(
                    "",
                    ""
                ));
                if (entries != null) {
                    for (int i = 0; i < entries.length(); i++) {
                        JSONObject entry = entries.optJSONObject(i);
                        if (entry == null) {
                            continue;
                        }
                        // An entry's URL comes from one key, falling back to a second.
                        String url = entry.optString(StringDecoder.decode(
                            "",
                            ""
                        ), entry.optString(StringDecoder.decode(
                            "",
                            ""
                        ), ""));
                        if (url.length() > 8 && HttpClient2.addUniqueUrl(seenUrls, url)) {
                            urls.add(url);
                            // An entry with no label gets a default prefix plus its 1-based index,
                            // so the third entry is numbered 3.
                            labels.add(entry.optString(StringDecoder.decode(
                                "",
                                ""
                            ), StringDecoder.decode(
                                "",
                                ""
                            ) + (i + 1)));
                        }
                    }
                }
            }
        }
        // The body's thumbnail value is used only when info supplied none.
        if (item.thumbnail == null) {
            String foundThumbnail = findFirstMatch(body, StringDecoder.decode(
                "",
                ""
            ));
            if (foundThumbnail != null && foundThumbnail.length() > 0) {
                item.thumbnail = foundThumbnail;
            }
        }
        // Cover chain: two metadata keys, then the first urlPattern match in the body, then two
        // body meta keys. item.cover is assigned only when something non-empty was found.
        String cover = "";
        if (metadata != null) {
            cover = metadata.optString(StringDecoder.decode(
                "",
                ""
            ), "");
        }
        if (cover.length() == 0 && metadata != null) {
            cover = metadata.optString(StringDecoder.decode(
                "",
                ""
            ), "");
        }
        if (cover.length() == 0) {
            Matcher coverMatcher = urlPattern.matcher(body);
            if (coverMatcher.find()) {
                cover = coverMatcher.group(0);
            } else {
                String foundCover = findFirstMatch(body, StringDecoder.decode(
                    "",
                    ""
                ));
                if (foundCover == null) {
                    foundCover = findFirstMatch(body, StringDecoder.decode(
                        "",
                        ""
                    ));
                }
                if (foundCover != null) {
                    cover = foundCover;
                }
            }
        }
        if (cover.length() > 0) {
            item.cover = cover;
        }
        // pageUrl chain: a metadata key, then a body meta key, then the first imagePattern match.
        // It is stored only if it is longer than 8 characters and not noise.
        String imageLink = "";
        if (metadata != null) {
            imageLink = metadata.optString(StringDecoder.decode(
                "",
                ""
            ), "");
        }
        if (imageLink.length() == 0) {
            String foundImage = findFirstMatch(body, StringDecoder.decode(
                "",
                ""
            ));
            if (foundImage != null) {
                imageLink = foundImage;
            } else {
                Matcher imageMatcher = imagePattern.matcher(body);
                if (imageMatcher.find()) {
                    imageLink = imageMatcher.group(0);
                }
            }
        }
        if (imageLink.length() > 8 && !TrackLookup.isNoiseText(imageLink)) {
            item.pageUrl = imageLink;
        }
        String userAgent = TrackLookup.userAgent;
        // variants is handed to mergeInfo for each fetched result and read again afterwards, when
        // the links are appended.
        ArrayList variants = new ArrayList<>();
        variants.addAll(TrackLookup.buildVariants(item.source));
        // Three FetchTasks, with modes 2, 3 and 4, run against the final pageUrl, not the
        // post-redirect finalUrl.
        ExecutorService executor = Executors.newFixedThreadPool(3);
        ArrayList futures = new ArrayList<>();
        futures.add(executor.submit(new FetchTask(pageUrl, 2)));
        futures.add(executor.submit(new FetchTask(pageUrl, 3)));
        futures.add(executor.submit(new FetchTask(pageUrl, 4)));
        try {
            // Results are merged in submission order. Each get waits up to 11 seconds and the
            // waits run one after another, so this block can take up to 33 seconds. Timeouts and
            // failures skip that result only.
            for (Future future : (ArrayList<Future>) futures) {
                try {
                    MediaInfo fetched = (MediaInfo) future.get(11L, TimeUnit.SECONDS);
                    if (fetched != null) {
                        TrackLookup.mergeInfo(item, variants, fetched);
                    }
                } catch (Exception e) {
                }
            }
        } finally {
            for (Future future : (ArrayList<Future>) futures) {
                future.cancel(true);
            }
            executor.shutdownNow();
        }
        // When no id was found, the source is taken from the first simplePattern match in pageUrl,
        // lowercased.
        String source = item.source;
        if ((source == null || source.length() == 0) && pageUrl != null) {
            Matcher sourceMatcher = TrackLookup.simplePattern.matcher(pageUrl);
            if (sourceMatcher.find()) {
                item.source = sourceMatcher.group(0).toLowerCase(Locale.US);
            }
        }
        // Variants are appended only if isValidName accepts them and they are not already present.
        for (String variant : (ArrayList<String>) variants) {
            if (!TrackLookup.isValidName(variant) || item.links.contains(variant)) {
                continue;
            }
            item.links.add(variant);
        }
        // The final pass keeps only valid, distinct links in their current order. Because this
        // filter runs last, anything isValidName rejects never reaches the caller.
        ArrayList validLinks = new ArrayList<>();
        for (String link : (ArrayList<String>) item.links) {
            if (TrackLookup.isValidName(link) && !validLinks.contains(link)) {
                validLinks.add(link);
            }
        }
        item.links = validLinks;
        // With no valid link left, the whole build fails, even when the title and other fields
        // were filled.
        if (validLinks.isEmpty()) {
            throw new IOException(StringDecoder.decode(
                "",
                ""
            ));
        }
        return item;
    }

    /**
     * Tries two top-level keys, then the same kind of lookup with two keys inside a nested object.
     * It returns the empty string, never null, when none are found, and the object itself must not
     * be null.
     */
    public static String extractTitle(JSONObject object) {
        String title = object.optString(StringDecoder.decode(
            "",
            ""
        ), "");
        if (title.length() == 0) {
            title = object.optString(StringDecoder.decode(
                "",
                ""
            ), "");
        }
        if (title.length() == 0) {
            JSONObject nested = object.optJSONObject(StringDecoder.decode(
                "",
                ""
            ));
            if (nested != null) {
                title = nested.optString(StringDecoder.decode(
                    "",
                    ""
                ), "");
                if (title.length() == 0) {
                    title = nested.optString(StringDecoder.decode(
                        "",
                        ""
                    ), "");
                }
            }
        }
        return title;
    }

    /**
     * When an id is given, two endpoint URLs built from it are paged through for ids, and
     * fetchTitle supplies the title. If no ids come back, or no id was given, the HTML page at url
     * is fetched instead. There, ids are regex-extracted, leaving out the given id itself, and a
     * fetch failure leaves the list empty. Each distinct id is added to holder.secondary with a
     * fixed prefix, and holder.primary gets the cleaned title or a fixed default.
     */
    public static TypedHolder searchPrimary(int maxPages, String url, String id) {
        TypedHolder holder = new TypedHolder(25, (byte) 0);
        ArrayList ids = new ArrayList<>();
        String title = null;
        if (id != null) {
            String[] endpoints = new String[]{
                TextBuilder.buildString(
                    "",
                    ""
                , new StringBuilder(), id),
                TextBuilder.buildString(
                    "",
                    ""
                , new StringBuilder(), id)
            };
            ids = collectPagedResults(endpoints, maxPages);
            title = fetchTitle(endpoints);
        }
        if (ids.isEmpty()) {
            try {
                String body = (String) HttpUtils.fetchResponse(url, HttpUtils.defaultHeaders(), 30000).body;
                if (body == null) {
                    body = "";
                }
                if (title == null) {
                    title = findFirstMatch(body, StringDecoder.decode(
                        "",
                        ""
                    ));
                }
                ids = extractMatches(body, id);
            } catch (Exception e) {
            }
        }
        for (String entry : (ArrayList<String>) removeDuplicates(ids)) {
            ((ArrayList) holder.secondary).add(StringDecoder.decode(
                "",
                ""
            ) + entry);
        }
        String cleaned = cleanText(title);
        holder.primary = (cleaned == null || cleaned.length() <= 0) ? StringDecoder.decode(
            "",
            ""
        ) : cleaned;
        return holder;
    }

    /**
     * The input must be non-null, because it is trimmed at once. Checks run in a fixed order and
     * the first hit returns: a leading marker, then a lookup for link-like text, then a bare id or
     * plain search text, then the track, playlist and generic link patterns.
     */
    public static LinkInfo parseInput(String input) {
        String text = input.trim();
        LinkInfo link = new LinkInfo();
        if (text.startsWith(StringDecoder.decode(
            "",
            ""
        ))) {
            // substring(1) drops exactly the first character. The rest, trimmed, becomes the key
            // and is used to build the value.
            String rest = text.substring(1).trim();
            link.type = StringDecoder.decode(
                "",
                ""
            );
            link.value = TextBuilder.buildString(
                "",
                ""
            , new StringBuilder(), rest);
            link.key = rest;
            return link;
        }
        // && binds tighter than ||, so this reads: contains the marker, or (does not start with
        // the prefix and matches the whole pattern).
        if (text.contains(StringDecoder.decode(
            "",
            ""
        )) || !text.startsWith(StringDecoder.decode(
            "",
            ""
        )) && text.matches(StringDecoder.decode(
            "",
            ""
        ))) {
            try {
                UrlInfo urlInfo = TrackLookup.lookupCandidates(text);
                if (urlInfo.valid && urlInfo.url != null) {
                    // A case-insensitive type match gives the first link type with the lookup
                    // title. Any other valid lookup gets the second type, whose value is the title
                    // or, when the title is null, a prefix plus the URL. A failed or invalid
                    // lookup falls through to the checks below.
                    if (StringDecoder.decode(
                        "",
                        ""
                    ).equalsIgnoreCase(urlInfo.type)) {
                        link.type = StringDecoder.decode(
                            "",
                            ""
                        );
                        link.value = urlInfo.title;
                        link.key = urlInfo.url;
                        return link;
                    }
                    link.type = StringDecoder.decode(
                        "",
                        ""
                    );
                    link.value = urlInfo.title == null ? StringDecoder.decode(
                        "",
                        ""
                    ) + urlInfo.url : urlInfo.title;
                    link.key = urlInfo.url;
                    return link;
                }
            } catch (Exception e) {
            }
        }
        // Text starting with neither prefix is not treated as a URL. A full id match gives an id
        // type with a prefixed lowercase value, and anything else becomes search text. Both set
        // the key to null.
        if (!text.startsWith(StringDecoder.decode(
            "",
            ""
        )) && !text.startsWith(StringDecoder.decode(
            "",
            ""
        ))) {
            if (idPattern.matcher(text).matches()) {
                link.type = StringDecoder.decode(
                    "",
                    ""
                );
                link.value = StringDecoder.decode(
                    "",
                    ""
                ) + text.toLowerCase(Locale.US);
                link.key = null;
                return link;
            }
            link.type = StringDecoder.decode(
                "",
                ""
            );
            link.value = TextBuilder.buildString(
                "",
                ""
            , new StringBuilder(), text);
            link.key = null;
            return link;
        }
        Matcher trackMatcher = trackIdPattern.matcher(text);
        if (trackMatcher.find()) {
            link.type = StringDecoder.decode(
                "",
                ""
            );
            link.value = text;
            link.key = trackMatcher.group(1).toLowerCase(Locale.US);
            return link;
        }
        // A playlist match is rejected when the album pattern also matches or the text contains
        // the marker, so such text falls to the generic type.
        Matcher playlistMatcher = playlistPattern.matcher(text);
        if (playlistMatcher.find() && !albumPattern.matcher(text).find() && !text.contains(StringDecoder.decode(
            "",
            ""
        ))) {
            link.type = StringDecoder.decode(
                "",
                ""
            );
            link.value = text;
            link.key = playlistMatcher.group(1);
            return link;
        }
        link.type = StringDecoder.decode(
            "",
            ""
        );
        link.value = text;
        link.key = null;
        return link;
    }

    /**
     * Files under 20000 bytes are rejected before reading. Only one read of up to 16 bytes is
     * made, and fewer than 4 bytes read means false. For the one named format, only the RIFF and
     * WAVE signature counts. For any other format, any of the container, tag or frame-sync checks
     * below passes.
     */
    public static boolean isAudioFile(File file, String format) {
        if (file.length() < 20000L) {
            return false;
        }
        byte[] header = new byte[16];
        FileInputStream fileInputStream = null;
        int bytesRead;
        try {
            fileInputStream = new FileInputStream(file);
            bytesRead = fileInputStream.read(header);
        } catch (IOException e) {
            return false;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
        if (bytesRead < 4) {
            return false;
        }
        if (StringDecoder.decode(
            "",
            ""
        ).equals(format)) {
            // "RIFF" ... "WAVE"
            boolean isRiff = header[0] == 82 && header[1] == 73 && header[2] == 70 && header[3] == 70;
            // Bytes 8 to 11 are compared even when fewer than 12 were read. The unread slots are
            // still 0, so a short read simply fails the check.
            boolean isWave = header[8] == 87 && header[9] == 65 && header[10] == 86 && header[11] == 69;
            return isRiff && isWave;
        }
        // "ftyp" box of an MP4 container
        if (bytesRead >= 8 && header[4] == 102 && header[5] == 116 && header[6] == 121 && header[7] == 112) {
            return true;
        }
        // "ID3" tag
        if (header[0] == 73 && header[1] == 68 && header[2] == 51) {
            return true;
        }
        // MPEG frame sync
        if ((header[0] & 0xff) == 255 && (header[1] & 0xe0) == 224) {
            return true;
        }
        // Bytes are signed in Java, so they are masked with 0xff before being compared with 255.
        // Every adjacent pair is scanned for 0xFF followed by 0xFB, 0xFA or 0xF3. At offset 0 the
        // check above already catches these, since 0xF3 & 0xE0 is 0xE0, so this loop adds matches
        // at offsets 1 and later.
        int i = 0;
        while (i + 1 < bytesRead) {
            int first = header[i] & 0xff;
            int second = header[i + 1] & 0xff;
            if (first == 255 && (second == 251 || second == 250 || second == 243)) {
                return true;
            }
            i++;
        }
        return false;
    }

    /**
     * Returns the first lowercased id found, checking in this order: album pattern group 1, then a
     * title-list group 1 of 32 or more characters, then any idPattern match. A title-list key
     * shorter than 32 characters falls through to the next check, and null or empty input gives
     * null.
     */
    public static String extractId(String input) {
        if (input == null || input.length() == 0) {
            return null;
        }
        Matcher albumMatcher = albumPattern.matcher(input);
        if (albumMatcher.find()) {
            return albumMatcher.group(1).toLowerCase(Locale.US);
        }
        Matcher titleMatcher = titleListPattern.matcher(input);
        if (titleMatcher.find()) {
            String key = titleMatcher.group(1).toLowerCase(Locale.US);
            if (key.length() >= 32) {
                return key;
            }
        }
        Matcher idMatcher = idPattern.matcher(input);
        if (idMatcher.find()) {
            return idMatcher.group(0).toLowerCase(Locale.US);
        }
        return null;
    }

    /**
     * Pattern.quote makes the key literal, so regex metacharacters in it have no special meaning.
     * The three wrapping templates are tried in order and group 1 of the first match is returned,
     * or null if none match. The text must be non-null, and the patterns are compiled again on
     * every call.
     */
    public static String findFirstMatch(String text, String key) {
        String quoted = Pattern.quote(key);
        String[] patterns = new String[3];
        StringBuilder builder = new StringBuilder();
        TextBuilder.appendWith(
            "",
            ""
        , builder, quoted);
        patterns[0] = TextBuilder.appendAndBuild(
            "",
            ""
        , builder);
        StringBuilder builder1 = new StringBuilder();
        TextBuilder.appendWith(
            "",
            ""
        , builder1, quoted);
        patterns[1] = TextBuilder.appendAndBuild(
            "",
            ""
        , builder1);
        StringBuilder builder2 = new StringBuilder();
        TextBuilder.appendWith(
            "",
            ""
        , builder2, quoted);
        patterns[2] = TextBuilder.appendAndBuild(
            "",
            ""
        , builder2);
        for (String regex : patterns) {
            Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(text);
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return null;
    }

    /**
     * Lowercases the URL and cuts it at the first '?'. Then one trailing character is removed if
     * the text ends with the marker, and the result is compared with four fixed strings. For
     * example, "ABC?x=1" is first reduced to "abc". Null gives false.
     */
    public static boolean isHomeUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase(Locale.US);
        int queryIndex = lower.indexOf('?');
        if (queryIndex >= 0) {
            lower = lower.substring(0, queryIndex);
        }
        if (lower.endsWith(StringDecoder.decode(
            "",
            ""
        ))) {
            lower = lower.substring(0, lower.length() - 1);
        }
        return lower.equals(StringDecoder.decode(
            "",
            ""
        )) || lower.equals(StringDecoder.decode(
            "",
            ""
        )) || lower.equals(StringDecoder.decode(
            "",
            ""
        )) || lower.equals(StringDecoder.decode(
            "",
            ""
        ));
    }

    /**
     * The array is read from the first of three keys that holds one. An entry with the nested
     * object takes its id only from there, with no fallback to the entry's own key. Entries that
     * are not objects are skipped, and ids are kept lowercased only if they match idPattern in
     * full.
     */
    public static ArrayList parseCandidates(JSONObject object) {
        ArrayList ids = new ArrayList<>();
        JSONArray items = object.optJSONArray(StringDecoder.decode(
            "",
            ""
        ));
        if (items == null) {
            items = object.optJSONArray(StringDecoder.decode(
                "",
                ""
            ));
        }
        if (items == null) {
            items = object.optJSONArray(StringDecoder.decode(
                "",
                ""
            ));
        }
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject entry = items.optJSONObject(i);
                if (entry == null) {
                    continue;
                }
                JSONObject nested = entry.optJSONObject(StringDecoder.decode(
                    "",
                    ""
                ));
                String id;
                if (nested != null) {
                    id = nested.optString(StringDecoder.decode(
                        "",
                        ""
                    ), null);
                } else {
                    id = entry.optString(StringDecoder.decode(
                        "",
                        ""
                    ), null);
                }
                if (id != null) {
                    String lowerId = id.toLowerCase(Locale.US);
                    if (idPattern.matcher(lowerId).matches()) {
                        ids.add(id.toLowerCase(Locale.US));
                    }
                }
            }
        }
        return ids;
    }

    /**
     * A LinkedHashSet keeps each value at its first position, so [b,a,b] becomes [b,a]. A new list
     * is returned and the input is left unchanged. Each element is cast to String, so any element
     * of another type throws ClassCastException.
     */
    public static ArrayList removeDuplicates(ArrayList list) {
        AbstractCollection unique = new LinkedHashSet<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            unique.add((String) iterator.next());
        }
        return new ArrayList<>(unique);
    }

    /**
     * A maxPages of zero or less means 20 pages. For each page, the base URLs are tried in order,
     * and the first one returning a 2xx body that starts with the marker and parses as JSON
     * supplies that page's ids. Paging stops when no base URL works, when a page is empty, or when
     * a page adds no new id. For example, [a,b], then [b,c], then [a,c] stops after the third page
     * with [a,b,c].
     */
    public static ArrayList collectPagedResults(String[] baseUrls, int maxPages) {
        ArrayList results = new ArrayList<>();
        AbstractCollection seen = new LinkedHashSet<>();
        HashMap headers = HttpUtils.richHeaders();
        if (maxPages <= 0) {
            maxPages = 20;
        }
        int page = 1;
        while (page <= maxPages) {
            List pageItems = new ArrayList<>();
            boolean parsed = false;
            for (String baseUrl : baseUrls) {
                try {
                    StringBuilder builder = new StringBuilder().append(baseUrl);
                    String separatorText;
                    String separatorKey;
                    if (baseUrl.contains(StringDecoder.decode(
                        "",
                        ""
                    ))) {
                        separatorText = "";
                        separatorKey = "";
                    } else {
                        separatorText = "";
                        separatorKey = "";
                    }
                    HttpResponse response = HttpUtils.fetchResponse(builder.append(StringDecoder.decode(separatorText, separatorKey))
                            .append(StringDecoder.decode(
                                "",
                                ""
                            )).append(page).toString(), headers, 30000);
                    int status = response.statusCode;
                    if (status < 200 || status >= 300) {
                        continue;
                    }
                    String body = (String) response.body;
                    if (body == null || !body.trim().startsWith(StringDecoder.decode(
                        "",
                        ""
                    ))) {
                        continue;
                    }
                    JSONObject object = new JSONObject((String) response.body);
                    parsed = true;
                    pageItems = parseCandidates(object);
                    break;
                } catch (Exception e) {
                    // Network errors and JSON parse errors both fall through to the next base URL
                    // for the same page.
                    continue;
                }
            }
            if (parsed && !pageItems.isEmpty()) {
                boolean added = false;
                for (String id : (List<String>) pageItems) {
                    if (!seen.contains(id)) {
                        seen.add(id);
                        results.add(id);
                        added = true;
                    }
                }
                if (!added) {
                    break;
                }
                page++;
                continue;
            }
            break;
        }
        return results;
    }

    /**
     * Returns the empty string for a missing file, one shorter than 8 bytes, a short read, an I/O
     * error or an unknown signature. Unlike isAudioFile, RIFF alone is enough here, with no WAVE
     * check.
     */
    public static String detectFileExtension(File file) {
        if (!file.exists() || file.length() < 8L) {
            return "";
        }
        byte[] header = new byte[16];
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            int bytesRead = fileInputStream.read(header);
            if (bytesRead < 4) {
                return "";
            }
            // "RIFF"
            if (header[0] == 82 && header[1] == 73 && header[2] == 70 && header[3] == 70) {
                return StringDecoder.decode(
                    "",
                    ""
                );
            }
            // "ftyp" box of an MP4 container
            if (bytesRead >= 8 && header[4] == 102 && header[5] == 116 && header[6] == 121 && header[7] == 112) {
                return StringDecoder.decode(
                    "",
                    ""
                );
            }
            // "ID3" tag
            if (header[0] == 73 && header[1] == 68 && header[2] == 51) {
                return StringDecoder.decode(
                    "",
                    ""
                );
            }
            // MPEG frame sync
            if ((header[0] & 0xff) == 255 && (header[1] & 0xe0) == 224) {
                return StringDecoder.decode(
                    "",
                    ""
                );
            }
        } catch (IOException e) {
            return "";
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return "";
    }

    /**
     * All matches of the first pattern come before all matches of the second, each lowercased from
     * group 1. Candidates equal to the lowercased excluded id, or not matching idPattern in full,
     * are dropped, and the result is deduplicated in first-seen order.
     */
    public static ArrayList extractMatches(String text, String excludedId) {
        ArrayList found = new ArrayList<>();
        Pattern firstPattern = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
        Matcher firstMatcher = firstPattern.matcher(text);
        while (firstMatcher.find()) {
            found.add(firstMatcher.group(1).toLowerCase(Locale.US));
        }
        Pattern secondPattern = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
        Matcher secondMatcher = secondPattern.matcher(text);
        while (secondMatcher.find()) {
            found.add(secondMatcher.group(1).toLowerCase(Locale.US));
        }
        ArrayList ids = new ArrayList<>();
        String excluded = (excludedId == null) ? "" : excludedId.toLowerCase(Locale.US);
        for (String id : (ArrayList<String>) found) {
            if (id.equals(excluded)) {
                continue;
            }
            if (!idPattern.matcher(id).matches()) {
                continue;
            }
            ids.add(id);
        }
        return removeDuplicates(ids);
    }

    /**
     * Works like searchPrimary, except that a non-empty endpoint title or page title replaces the
     * label. The page title is passed through cleanText, but the endpoint title is not. No id is
     * left out of the regex fallback, and the label is the primary unless it is null.
     */
    public static TypedHolder searchAll(int maxPages, String url, String label) {
        TypedHolder holder = new TypedHolder(25, (byte) 0);
        ArrayList ids = new ArrayList<>();
        if (label != null) {
            String[] endpoints = {
                TextBuilder.buildString(
                    "",
                    ""
                , new StringBuilder(), label),
                TextBuilder.buildString(
                    "",
                    ""
                , new StringBuilder(), label)
            };
            ids = collectPagedResults(endpoints, maxPages);
            String title = fetchTitle(endpoints);
            if (title != null && title.length() > 0) {
                label = title;
            }
        }
        if (ids.isEmpty()) {
            try {
                String body = (String) HttpUtils.fetchResponse(url, HttpUtils.defaultHeaders(), 30000).body;
                if (body == null) {
                    body = "";
                }
                String title = cleanText(findFirstMatch(body, StringDecoder.decode(
                    "",
                    ""
                )));
                if (title != null && title.length() > 0) {
                    label = title;
                }
                ids = extractMatches(body, null);
            } catch (Exception e) {
            }
        }
        for (String id : (ArrayList<String>) removeDuplicates(ids)) {
            ((ArrayList) holder.secondary).add(StringDecoder.decode(
                "",
                ""
            ) + id);
        }
        holder.primary = (label != null) ? label : StringDecoder.decode(
            "",
            ""
        );
        return holder;
    }

    /**
     * Null stays null. Otherwise every match of the pattern is removed and the result is trimmed.
     */
    public static String cleanText(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll(StringDecoder.decode(
            "",
            ""
        ), "").trim();
    }

    /**
     * The base URLs are tried in order, each with a suffix appended. The first 2xx JSON body that
     * gives a non-empty title through extractTitle wins. Request and parse failures move on to the
     * next URL, and null means none gave a title.
     */
    public static String fetchTitle(String[] baseUrls) {
        HashMap headers = HttpUtils.richHeaders();
        for (String baseUrl : baseUrls) {
            try {
                StringBuilder builder = new StringBuilder().append(baseUrl);
                String separatorText;
                String separatorKey;
                if (baseUrl.contains(StringDecoder.decode(
                    "",
                    ""
                ))) {
                    separatorText = "";
                    separatorKey = "";
                } else {
                    separatorText = "";
                    separatorKey = "";
                }
                HttpResponse response = HttpUtils.fetchResponse(builder.append(StringDecoder.decode(separatorText, separatorKey))
                        .append(StringDecoder.decode(
                            "",
                            ""
                        )).toString(), headers, 30000);
                int status = response.statusCode;
                if (status >= 200 && status < 300) {
                    String body = (String) response.body;
                    if (body != null && body.trim().startsWith(StringDecoder.decode(
                        "",
                        ""
                    ))) {
                        String title = extractTitle(new JSONObject((String) response.body));
                        if (title != null && title.length() > 0) {
                            return title;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return null;
    }
}
