/*
 * Runs one metadata lookup, chosen by a numeric source index, as a Callable that can be handed to
 * an executor. Each branch builds a MediaInfo3 from the query in one of three ways: it delegates
 * to a parser, it posts the query and reads the JSON reply, or it tries a list of hosts or mirrors
 * in order until one gives entries. The result goes to MediaLoader, using the query-aware variant
 * when altFormat is set. Failures leave call as the original exception through sneakyThrow. The
 * mirror path stores the mirror that succeeded in a RemoteListCache field while holding that
 * class's lock.
 */
package unnamed;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LyricsFetchTask implements Callable<Object> {
    /**
     * Selects the branch in call: values 0 to 5 each have their own branch, and any other value,
     * negative ones included, falls through to FallbackParser.search.
     */
    public final int sourceIndex;
    /**
     * Passed unchanged to every source and stored as the url of each MediaInfo3 built here;
     * loadWithQuery also receives it when altFormat is set.
     */
    public final String query;
    /**
     * When true, every successful branch finishes with MediaLoader.loadWithQuery(lyrics, query)
     * instead of MediaLoader.load(lyrics).
     */
    public final boolean altFormat;

    public LyricsFetchTask(int index, String query, boolean altFormat) {
        this.sourceIndex = index;
        this.query = query;
        this.altFormat = altFormat;
    }

    /**
     * Declares no checked exception, yet any Throwable from a branch, checked or not, escapes
     * unchanged through sneakyThrow, so callers should catch Exception broadly.
     */
    @Override
    public final Object call() {
        try {
            // Used only by the looping branches (3 and 5) to keep the most recent exception, so
            // that when every host fails the last real cause is thrown instead of the generic
            // message.
            Exception lastError = null;
            MediaInfo3 lyrics;
            switch (sourceIndex) {
                case 0:
                    lyrics = MediaFileUtils.fetchRemoteMetadata(query, StringDecoder.decode("", ""));
                    return altFormat ? MediaLoader.loadWithQuery(lyrics, query) : MediaLoader.load(lyrics);
                case 1:
                    lyrics = MetadataParser.fetchResult(query);
                    return altFormat ? MediaLoader.loadWithQuery(lyrics, query) : MediaLoader.load(lyrics);
                case 2: {
                    // A null, empty or whitespace-only query is rejected before any headers are
                    // built or any request is made.
                    if (query == null || query.trim().length() == 0) {
                        throw new Exception(StringDecoder.decode("", ""));
                    }
                    // Five request headers; four take decoded constants and one takes the shared
                    // MediaEntryParser.headerValue.
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    headers.put(StringDecoder.decode("", ""), MediaEntryParser.headerValue);
                    headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    // The body is a decoded prefix followed by the trimmed query, URL-encoded with
                    // the charset named by the decoded second argument.
                    String body = StringDecoder.decode("", "")
                            + URLEncoder.encode(query.trim(), StringDecoder.decode("", ""));
                    HttpResponse result = HttpUtils.postBody(MediaEntryParser.endpoint, body, headers, 35000);
                    // The response body is cast to String, so a body of any other type throws here
                    // and leaves call through the outer catch.
                    String text = (String) result.body;
                    // A null body or one with no '{' can hold no JSON object, so it fails before
                    // parsing.
                    if (text == null || text.indexOf('{') < 0) {
                        throw new Exception(StringDecoder.decode("", ""));
                    }
                    // The response may carry a prefix before the JSON object
                    JSONObject root = new JSONObject(text.substring(text.indexOf('{')));
                    // The reply is accepted when one status field equals 1 or when another key is
                    // present. Otherwise the message is an integer read from the reply. builder is
                    // passed to appendKey, and arguments are evaluated before append runs, so any
                    // text appendKey writes to builder comes before that number.
                    if (root.optInt(StringDecoder.decode("", ""), 0) != 1
                            && !root.has(StringDecoder.decode("", ""))) {
                        StringBuilder builder = new StringBuilder();
                        throw new Exception(builder
                                .append(root.optInt(StringAssembler.appendKey("", "", builder, "", ""), 0))
                                .toString());
                    }
                    // Every field below is read from this nested object, which must be present.
                    JSONObject data = root.optJSONObject(StringDecoder.decode("", ""));
                    if (data == null) {
                        throw new Exception(StringDecoder.decode("", ""));
                    }
                    lyrics = new MediaInfo3();
                    lyrics.url = query;
                    lyrics.title = data.optString(StringDecoder.decode("", ""), "");
                    lyrics.album = data.optString(StringDecoder.decode("", ""), "");
                    // A missing rating becomes -1, and missing title or album become empty
                    // strings, so only the data object and entry array are required.
                    lyrics.rating = data.optInt(StringDecoder.decode("", ""), -1);
                    JSONArray entries = data.optJSONArray(StringDecoder.decode("", ""));
                    if (entries == null) {
                        throw new Exception(StringDecoder.decode("", ""));
                    }
                    ArrayList<JSONObject> firstKind = new ArrayList<>();
                    ArrayList<JSONObject> secondKind = new ArrayList<>();
                    // Sorts entries into two groups by a lowercased kind field. Elements that are
                    // not objects, entries whose checked string field is under 8 characters, and
                    // kinds matching neither constant are dropped.
                    for (int i = 0; i < entries.length(); i++) {
                        JSONObject entry = entries.optJSONObject(i);
                        if (entry != null && entry.optString(StringDecoder.decode("", ""), "").length() >= 8) {
                            String kind = entry.optString(StringDecoder.decode("", ""), "").toLowerCase(Locale.US);
                            if (StringDecoder.decode("", "").equals(kind)) {
                                firstKind.add(entry);
                            } else if (StringDecoder.decode("", "").equals(kind)) {
                                secondKind.add(entry);
                            }
                        }
                    }
                    // The groups are sorted with EntryComparator using opposite flags. Every
                    // first-group entry is then added with 0, ahead of every second-group entry
                    // added with 2, so the tag order follows this sort.
                    Collections.sort(firstKind, new EntryComparator(true));
                    Collections.sort(secondKind, new EntryComparator(false));
                    for (int i = 0; i < firstKind.size(); i++) {
                        MediaEntryParser.addEntry(lyrics, firstKind.get(i), 0);
                    }
                    for (int i = 0; i < secondKind.size(); i++) {
                        MediaEntryParser.addEntry(lyrics, secondKind.get(i), 2);
                    }
                    // A reply that passed every check but left no tags after filtering still
                    // counts as a failure.
                    if (lyrics.tags.isEmpty()) {
                        throw new Exception(StringDecoder.decode("", ""));
                    }
                    return altFormat ? MediaLoader.loadWithQuery(lyrics, query) : MediaLoader.load(lyrics);
                }
                case 3: {
                    // With a non-empty extracted id, the target is built from the id alone;
                    // otherwise the whole query is sent as the target.
                    String id = ResponseParser.extractId(query);
                    String target;
                    if (id.length() > 0) {
                        target = StringAssembler.concat("", "", new StringBuilder(), id);
                    } else {
                        target = query;
                    }
                    // Tries each host in ParsedFeed.hosts, and for each host eight URLs in fixed
                    // order, so two hosts mean up to sixteen attempts. Only urls 5 and 6 carry the
                    // URL-encoded target; the other six come from StringAssembler.finish.
                    for (int i = 0; i < ParsedFeed.hosts.length; i++) {
                        String base = ParsedFeed.hosts[i];
                        String[] urls = new String[8];
                        StringBuilder builder = new StringBuilder();
                        StringAssembler.appendPart("", "", builder, base);
                        urls[0] = StringAssembler.finish("", "", builder);
                        StringBuilder builder1 = new StringBuilder();
                        StringAssembler.appendPart("", "", builder1, base);
                        urls[1] = StringAssembler.finish("", "", builder1);
                        StringBuilder builder2 = new StringBuilder();
                        StringAssembler.appendPart("", "", builder2, base);
                        urls[2] = StringAssembler.finish("", "", builder2);
                        StringBuilder builder3 = new StringBuilder();
                        StringAssembler.appendPart("", "", builder3, base);
                        urls[3] = StringAssembler.finish("", "", builder3);
                        StringBuilder builder4 = new StringBuilder();
                        StringAssembler.appendPart("", "", builder4, base);
                        urls[4] = StringAssembler.finish("", "", builder4);
                        StringBuilder builder5 = new StringBuilder();
                        StringAssembler.appendPart("", "", builder5, base);
                        urls[5] = builder5.append(StringDecoder.decode("", ""))
                                .append(ParsedFeed.urlEncode(target)).toString();
                        StringBuilder builder6 = new StringBuilder();
                        StringAssembler.appendPart("", "", builder6, base);
                        urls[6] = builder6.append(StringDecoder.decode("", ""))
                                .append(ParsedFeed.urlEncode(target)).toString();
                        StringBuilder builder7 = new StringBuilder();
                        StringAssembler.appendPart("", "", builder7, base);
                        urls[7] = StringAssembler.finish("", "", builder7);
                        // A null result or one with no tags moves on without recording anything,
                        // while an exception is kept in lastError. The first URL that gives tags
                        // ends the whole search.
                        for (int j = 0; j < 8; j++) {
                            try {
                                lyrics = ParsedFeed.parseResponse(urls[j], target, id);
                                if (lyrics == null || lyrics.tags.isEmpty()) {
                                    continue;
                                }
                            } catch (Exception e) {
                                lastError = e;
                                continue;
                            }
                            return altFormat ? MediaLoader.loadWithQuery(lyrics, query) : MediaLoader.load(lyrics);
                        }
                    }
                    // If every attempt gave empty results and none threw, lastError stays null and
                    // the generic message below is thrown.
                    if (lastError != null) {
                        throw lastError;
                    }
                    throw new Exception(StringDecoder.decode("", ""));
                }
                case 4:
                    return fetchFromLists();
                case 5: {
                    // This source works only with an id, unlike branch 3, which falls back to the
                    // raw query.
                    String id = ResponseParser.extractId(query);
                    if (id.length() == 0) {
                        throw new Exception(StringDecoder.decode("", ""));
                    }
                    // Sources are tried in array order. A result rejected by isValid is skipped
                    // silently, and an exception is remembered in case every source fails.
                    for (int i = 0; i < ResponseParser.sources.length; i++) {
                        try {
                            lyrics = ResponseParser.fetchFrom(id, ResponseParser.sources[i]);
                            if (!ResponseParser.isValid(lyrics)) {
                                continue;
                            }
                        } catch (Exception e) {
                            lastError = e;
                            continue;
                        }
                        return altFormat ? MediaLoader.loadWithQuery(lyrics, query) : MediaLoader.load(lyrics);
                    }
                    if (lastError != null) {
                        throw lastError;
                    }
                    throw new Exception(StringDecoder.decode("", ""));
                }
                default:
                    lyrics = FallbackParser.search(query);
                    return altFormat ? MediaLoader.loadWithQuery(lyrics, query) : MediaLoader.load(lyrics);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown as it is.
        // The RuntimeException return type exists only so callers can write throw sneakyThrow(t)
        // and the compiler sees that the path ends.
        throw (T) thrown;
    }

    /**
     * Takes a filename from the query, then tries up to six secondary mirrors and then up to five
     * primary ones, eleven at most. Each mirror's failure is added to failureDetails and counted
     * in attempts, and the first mirror that gives tags wins.
     */
    private Object fetchFromLists() throws Exception {
        String filename = null;
        // Patterns are tried in list order. The first that finds a match supplies group 1 as the
        // filename, so an earlier pattern takes priority over a later one.
        for (Pattern p : SubtitleParser.patterns) {
            Matcher m = p.matcher(query);
            if (m.find()) { filename = m.group(1); break; }
        }
        if (filename == null) throw new Exception(StringDecoder.decode("", ""));

        StringBuilder failureDetails = new StringBuilder();
        int attempts = 0;

        // Secondary mirrors are always tried before primary ones, and only the first six are used
        // even when the list is longer.
        ArrayList<String> secondaries = RemoteListCache.getSecondaryNames();
        for (int i = 0; i < secondaries.size() && i < 6; i++) {
            attempts++;
            String baseUrl = secondaries.get(i);
            MediaInfo3 lyrics;
            try {
                HashMap<String, String> h = new HashMap<>();
                h.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // The filename is appended as matched, without URL-encoding, after the mirror base
                // and a decoded separator.
                String url = baseUrl + StringDecoder.decode("", "") + filename;

                PooledHolder response = HttpClient2.fetchWithFallback(url, h, 9000);

                // Only a body whose first character is '{' is parsed as JSON. Any other body is
                // recorded with response.size. A null storage would throw here and be recorded by
                // the catch block like any other failure.
                if (((String) response.storage).length() != 0 && ((String) response.storage).charAt(0) == '{') {
                    JSONObject root = new JSONObject((String) response.storage);
                    // A non-empty error field in the reply means this mirror failed; its truncated
                    // text is recorded and the next mirror is tried.
                    String err = root.optString(StringDecoder.decode("", ""), "");
                    if (err.length() > 0) {
                        String msg = SubtitleParser.truncate(err);
                        SubtitleParser.appendSection(baseUrl, msg, failureDetails);
                        lyrics = null;
                    } else {
                        lyrics = new MediaInfo3();
                        lyrics.url = query;
                        lyrics.title = root.optString(StringDecoder.decode("", ""), "");
                        lyrics.artist = root.optString(StringDecoder.decode("", ""), "");
                        lyrics.album = root.optString(StringDecoder.decode("", ""), "");
                        lyrics.rating = root.optInt(StringDecoder.decode("", ""), -1);
                        lyrics.createdAt = root.optLong(StringDecoder.decode("", ""), -1L);
                        lyrics.modifiedAt = root.optLong(StringDecoder.decode("", ""), -1L);
                        JSONArray synced = root.optJSONArray(StringDecoder.decode("", ""));
                        // The same synced array is passed twice, first with false and then with
                        // true, and a separate array then supplies the top cue. Any of the three
                        // calls may add tags.
                        SubtitleParser.addLatestCue(lyrics, synced, false);
                        SubtitleParser.addLatestCue(lyrics, synced, true);
                        SubtitleParser.addTopCue(lyrics, root.optJSONArray(StringDecoder.decode("", "")));
                        // A mirror whose reply adds no tags is recorded as failed rather than
                        // returned empty.
                        if (lyrics.tags.isEmpty()) {
                            SubtitleParser.appendSection(baseUrl, StringDecoder.decode("", ""), failureDetails);
                            lyrics = null;
                        }
                    }
                } else {
                    String msg = StringDecoder.decode("", "") + response.size;
                    SubtitleParser.appendSection(baseUrl, msg, failureDetails);
                    lyrics = null;
                }
            } catch (Exception e) {
                String msg = e.getMessage();
                // Falls back to the exception's simple class name, so every failure adds some text
                // to the details.
                if (msg == null) msg = e.getClass().getSimpleName();
                String shortMsg = SubtitleParser.truncate(msg);
                SubtitleParser.appendSection(baseUrl, shortMsg, failureDetails);
                lyrics = null;
            }
            if (lyrics == null) {
                continue;
            }
            // The successful base is stored under the RemoteListCache class lock before loading,
            // and the loop stops here.
            synchronized (RemoteListCache.class) { RemoteListCache.extraSecondary = baseUrl; }
            return altFormat ? MediaLoader.loadWithQuery(lyrics, query) : MediaLoader.load(lyrics);
        }

        ArrayList<String> primaries = RemoteListCache.getPrimaryNames();
        // Only the first five primary mirrors are used, and attempts keeps counting from the
        // secondary loop.
        for (int i = 0; i < primaries.size() && i < 5; i++) {
            attempts++;
            String baseUrl = primaries.get(i);
            MediaInfo3 lyrics;
            try {
                HashMap<String, String> h = new HashMap<>();
                h.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                String url = baseUrl + StringDecoder.decode("", "") + filename;

                PooledHolder response = HttpClient2.fetchWithFallback(url, h, 9000);

                if (((String) response.storage).length() != 0 && ((String) response.storage).charAt(0) == '{') {
                    JSONObject root = new JSONObject((String) response.storage);
                    String err = root.optString(StringDecoder.decode("", ""), "");
                    if (err.length() > 0) {
                        // The recorded text is read through its own key lookup, not taken from
                        // err, though a non-empty err is still what marks the failure.
                        String msg = SubtitleParser.truncate(root.optString(StringDecoder.decode("", ""), ""));
                        SubtitleParser.appendSection(baseUrl, msg, failureDetails);
                        lyrics = null;
                    } else {
                        lyrics = new MediaInfo3();
                        lyrics.url = query;
                        lyrics.title = root.optString(StringDecoder.decode("", ""), "");
                        lyrics.artist = root.optString(StringDecoder.decode("", ""), "");
                        lyrics.rating = root.optInt(StringDecoder.decode("", ""), -1);
                        lyrics.createdAt = root.optLong(StringDecoder.decode("", ""), -1L);
                        lyrics.modifiedAt = root.optLong(StringDecoder.decode("", ""), -1L);
                        // The album comes from the first entry of a nested array
                        JSONArray albums = root.optJSONArray(StringDecoder.decode("", ""));
                        if (albums != null && albums.length() > 0) {
                            JSONObject firstAlbum = albums.optJSONObject(0);
                            if (firstAlbum != null) {
                                lyrics.album = firstAlbum.optString(StringDecoder.decode("", ""), "");
                            }
                        }
                        JSONArray synced = root.optJSONArray(StringDecoder.decode("", ""));
                        if (synced != null) {
                            // Starting at -1 lets a first entry scoring 0 win. The score is the
                            // integer in group 1 of the decoded pattern's first match, or 0 when
                            // nothing matches or parsing fails. Strictly greater keeps the
                            // earliest entry on ties: for scores 0, 3, 3, the second entry wins.
                            // Entries with an empty value in the required field are never chosen.
                            int bestScore = -1;
                            JSONObject bestEntry = null;
                            for (int j = 0; j < synced.length(); j++) {
                                JSONObject entry = synced.optJSONObject(j);
                                if (entry == null) continue;
                                String tags = entry.optString(StringDecoder.decode("", ""), "");
                                int score = 0;
                                Matcher m = Pattern.compile(StringDecoder.decode("", "")).matcher(tags);
                                if (m.find()) {
                                    String number = m.group(1);
                                    try { score = Integer.parseInt(number.trim()); } catch (Exception ignored) {}
                                }
                                if (score > bestScore && entry.optString(StringDecoder.decode("", ""), "").length() > 0) {
                                    bestScore = score;
                                    bestEntry = entry;
                                }
                            }
                            if (bestEntry != null) {
                                // Only one synced item is added, the best-scored one, and it takes
                                // the album found above.
                                MediaItem item = new MediaItem(
                                        0,
                                        bestEntry.optString(StringDecoder.decode("", ""), ""),
                                        StringDecoder.decode("", "") + bestEntry.optString(StringDecoder.decode("", ""), "") + StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                item.album = lyrics.album;
                                lyrics.tags.add(item);
                            }
                        }
                        JSONArray plain = root.optJSONArray(StringDecoder.decode("", ""));
                        if (plain != null) {
                            JSONObject bestPlain = null;
                            int bestPlainSort = -1;
                            for (int j = 0; j < plain.length(); j++) {
                                JSONObject entry = plain.optJSONObject(j);
                                if (entry == null) continue;
                                String tags = entry.optString(StringDecoder.decode("", ""), "");
                                // Only plain entries whose tag string starts with the decoded
                                // prefix are ranked, by a sort value that becomes 0 when it fails
                                // to parse.
                                if (!tags.startsWith(StringDecoder.decode("", ""))) continue;
                                String sortStr = entry.optString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                int sort = 0;
                                try { sort = Integer.parseInt(sortStr.trim()); } catch (Exception ignored) {}
                                if (sort > bestPlainSort && entry.optString(StringDecoder.decode("", ""), "").length() > 0) {
                                    bestPlainSort = sort;
                                    bestPlain = entry;
                                }
                            }
                            if (bestPlain != null) {
                                String content = bestPlain.optString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                MediaItem item = new MediaItem(
                                        2,
                                        bestPlain.optString(StringDecoder.decode("", ""), ""),
                                        StringDecoder.decode("", "") + (bestPlainSort / 1000) + StringDecoder.decode("", ""),
                                        SubtitleParser.classifyType(content),
                                        StringDecoder.decode("", ""));
                                item.album = lyrics.album;
                                lyrics.tags.add(item);
                            }
                        }
                        // As in the secondary loop, a reply that gives neither item counts as this
                        // mirror's failure.
                        if (lyrics.tags.isEmpty()) {
                            SubtitleParser.appendSection(baseUrl, StringDecoder.decode("", ""), failureDetails);
                            lyrics = null;
                        }
                    }
                } else {
                    String msg = StringDecoder.decode("", "") + response.size;
                    SubtitleParser.appendSection(baseUrl, msg, failureDetails);
                    lyrics = null;
                }
            } catch (Exception e) {
                String msg = e.getMessage();
                if (msg == null) msg = e.getClass().getSimpleName();
                SubtitleParser.appendSection(baseUrl, SubtitleParser.truncate(msg), failureDetails);
                lyrics = null;
            }
            if (lyrics != null) {
                // The successful primary base is stored in extraPrimary, separate from
                // extraSecondary, under the same class lock.
                synchronized (RemoteListCache.class) { RemoteListCache.extraPrimary = baseUrl; }
                return altFormat ? MediaLoader.loadWithQuery(lyrics, query) : MediaLoader.load(lyrics);
            }
        }

        // Reached only when no mirror gave tags. The message starts with the number of mirrors
        // tried, for example 11 when both lists are long enough, or 0 with empty details when both
        // lists are empty.
        throw new Exception(attempts + StringDecoder.decode("", "") + SubtitleParser.truncate(failureDetails.toString()));
    }
}
