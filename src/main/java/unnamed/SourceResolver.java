/*
 * Turns a URL into a MediaInfo3 result by running fetcher chains chosen by a strategy key,
 * returning the first result whose tags list is non-empty. resolveCached is the entry point. It
 * validates the URL, serves fresh hits from the shared cache, detects a site key and passes it to
 * resolveWithStrategy. For most keys it then tries generic fallbacks and caches whichever result
 * has entries. Most chains keep the failure of a chosen step, usually the first or first
 * non-transient one. They rethrow it when every step comes up empty, or else throw a fixed
 * message. Checked exceptions leave both public resolvers through sneakyThrow, undeclared.
 */
package unnamed;

import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

public abstract class SourceResolver {
    /**
     * Shared by all threads and keyed by the URL as returned by UrlValidator.validateUrl.
     * resolveCached only stores results that have entries. An expired entry is not removed here;
     * it is overwritten by the next successful resolve of the same URL.
     */
    public static final ConcurrentHashMap<String, CacheEntry> cache =
        new ConcurrentHashMap<String, CacheEntry>();

    /**
     * The first branch whose decoded key equals strategy handles the call. A strategy matching no
     * branch, including null, falls through to the site check and then the generic chain at the
     * end. The whole body sits in one try, so any Throwable leaves through sneakyThrow, which is
     * why no throws clause is declared.
     */
    public static MediaInfo3 resolveWithStrategy(String strategy, String url) {
        try {
            if (StringDecoder.decode("", "").equals(strategy)) {
                return DirectParser.parse(url);
            }
            // The fallback search result is accepted only when it has entries and at least one
            // item with a parseable host. Otherwise the MediaParser result is tried.
            if (StringDecoder.decode("", "").equals(strategy)) {
                Exception firstFailure = null;
                try {
                    MediaInfo3 result = FallbackParser.search(url);
                    if (hasEntries(result)) {
                        if (hasValidHost(result)) return result;
                    }
                } catch (Exception ex) {
                    firstFailure = ex;
                }

                try {
                    MediaInfo3 result = MediaParser.fetchResult(url);
                    if (hasEntries(result)) return result;
                } catch (Exception ex) {
                }

                // The MediaParser failure is dropped. If the first search threw, that exception is
                // rethrown. If it returned nothing usable, it is run once more and its result is
                // returned whether or not it has entries.
                if (firstFailure != null) throw firstFailure;
                return FallbackParser.search(url);
            }
            // lastError only ever holds the first step's exception. The lyrics, remote-metadata
            // and MediaParser steps fail silently and just hand over to the next step.
            if (StringDecoder.decode("", "").equals(strategy)) {
                Exception lastError = null;
                try {
                    MediaInfo3 result = VideoExtractor.fetchVideoInfo(url);
                    if (hasEntries(result)) return result;
                } catch (Exception ex) {
                    lastError = ex;
                }

                try {
                    MediaInfo3 lyrics = LyricsParser.fetchLyrics(url, StringDecoder.decode("", ""));
                    if (hasEntries(lyrics)) return lyrics;
                } catch (Exception ex) {
                }

                try {
                    MediaInfo3 remote = MediaFileUtils.fetchRemoteMetadata(url, StringDecoder.decode("", ""));
                    if (hasEntries(remote)) return remote;
                } catch (Exception ex) {
                }

                try {
                    MediaInfo3 spotify = MediaParser.fetchResult(url);
                    if (hasEntries(spotify)) {
                        // The MediaParser result is relabelled with this branch's own source type
                        // before it is returned.
                        spotify.sourceType = StringDecoder.decode("", "");
                        return spotify;
                    }
                } catch (Exception ex) {
                }

                // throwResolveFailure still gets a last chance to return a web-search result over
                // the four listed services. It throws only when that search also yields no
                // entries, with lastError as the fallback cause.
                return throwResolveFailure(url, StringDecoder.decode("", ""), new String[] {
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")}, lastError);
            }
            // Same chain shape as above, with MediaResolver as the primary step and three services
            // in the closing search.
            if (StringDecoder.decode("", "").equals(strategy)) {
                Exception lastError = null;
                try {
                    MediaInfo3 result = MediaResolver.resolve(url);
                    if (hasEntries(result)) return result;
                } catch (Exception ex) {
                    lastError = ex;
                }

                try {
                    MediaInfo3 lyrics = LyricsParser.fetchLyrics(url, StringDecoder.decode("", ""));
                    if (hasEntries(lyrics)) return lyrics;
                } catch (Exception ex) {
                }

                try {
                    MediaInfo3 remote = MediaFileUtils.fetchRemoteMetadata(url, StringDecoder.decode("", ""));
                    if (hasEntries(remote)) return remote;
                } catch (Exception ex) {
                }

                return throwResolveFailure(url, StringDecoder.decode("", ""), new String[] {
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")}, lastError);
            }
            // Same chain shape again, with StreamStrategy.fetchSubtitles as the primary step.
            if (StringDecoder.decode("", "").equals(strategy)) {
                Exception lastError = null;
                try {
                    MediaInfo3 result = StreamStrategy.fetchSubtitles(url);
                    if (hasEntries(result)) return result;
                } catch (Exception ex) {
                    lastError = ex;
                }

                try {
                    MediaInfo3 lyrics = LyricsParser.fetchLyrics(url, StringDecoder.decode("", ""));
                    if (hasEntries(lyrics)) return lyrics;
                } catch (Exception ex) {
                }

                try {
                    MediaInfo3 remote = MediaFileUtils.fetchRemoteMetadata(url, StringDecoder.decode("", ""));
                    if (hasEntries(remote)) return remote;
                } catch (Exception ex) {
                }

                return throwResolveFailure(url, StringDecoder.decode("", ""), new String[] {
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")}, lastError);
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                String defaultValue = SubtitleFetcher.apiBase;
                // Input may carry an explicit id after a '|' separator.
                String input = url.trim();
                int separator = input.indexOf('|');
                String id;
                if (separator > 0) {
                    id = input.substring(separator + 1).trim();
                    input = input.substring(0, separator).trim();
                } else {
                    id = "";
                }
                String normalized = UrlValidator.validateUrl(input);
                Matcher matcher = SubtitleFetcher.idPattern.matcher(normalized);
                // An explicit id always wins. The pattern's first group is used only when no id
                // was given and the normalized URL matches.
                if (id.length() == 0 && matcher.find()) {
                    id = matcher.group(1);
                }
                String token = SubtitleFetcher.getStoredValue(StringDecoder.decode("", ""));
                Exception patternFailure = null;
                MediaInfo3 result;
                // The API search runs only when a stored token is non-empty, and its failures are
                // ignored either way.
                if (token.length() > 0) {
                    try {
                        result = SubtitleFetcher.searchApi(normalized, token);
                        if (SubtitleFetcher.hasResults(result)) return result;
                    } catch (Exception ex) {
                    }
                }
                try {
                    result = SubtitleFetcher.fetchSubtitles(normalized, id);
                    if (SubtitleFetcher.hasResults(result)) return result;
                } catch (Exception ex) {
                    patternFailure = ex;
                }
                try {
                    result = SubtitleFetcher.searchByTitle(normalized);
                    if (SubtitleFetcher.hasResults(result)) return result;
                } catch (Exception ex) {
                }
                // Only a failure of the id-based fetch is surfaced. When only the API or title
                // search failed, the fixed message below is thrown.
                if (patternFailure != null) throw patternFailure;
                throw new Exception(StringDecoder.decode("", ""));
            }
            // This branch and the ten after it differ only in the second argument passed to
            // MediaLinkResolver.resolve.
            if (StringDecoder.decode("", "").equals(strategy)) {
                return MediaLinkResolver.resolve(url, StringDecoder.decode("", ""));
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                return MediaLinkResolver.resolve(url, StringDecoder.decode("", ""));
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                return MediaLinkResolver.resolve(url, StringDecoder.decode("", ""));
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                return MediaLinkResolver.resolve(url, StringDecoder.decode("", ""));
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                return MediaLinkResolver.resolve(url, StringDecoder.decode("", ""));
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                return MediaLinkResolver.resolve(url, StringDecoder.decode("", ""));
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                return MediaLinkResolver.resolve(url, StringDecoder.decode("", ""));
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                return MediaLinkResolver.resolve(url, StringDecoder.decode("", ""));
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                return MediaLinkResolver.resolve(url, StringDecoder.decode("", ""));
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                return MediaLinkResolver.resolve(url, StringDecoder.decode("", ""));
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                return MediaLinkResolver.resolve(url, StringDecoder.decode("", ""));
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                return DialogFactory.buildTitleDialog(url);
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                // Run two lookups in parallel and take the first usable result.
                FetchSlot slotA = new FetchSlot(url, 0);
                FetchSlot slotB = new FetchSlot(url, 1);
                ExecutorService pool = Executors.newFixedThreadPool(2);
                ExecutorCompletionService<MediaInfo3> completion =
                    new ExecutorCompletionService<MediaInfo3>(pool);
                completion.submit(new FetchTask(slotA, 5));
                completion.submit(new FetchTask(slotB, 5));

                Exception lastFailure = null;
                ArrayList<String> details = new ArrayList<String>();
                MediaInfo3 resolved = null;
                boolean succeeded = false;
                try {
                    // One 12-second deadline covers both waits. For example, if the first future
                    // completes after 9 s, the second poll waits at most about 3 s. A null from
                    // poll means time ran out and ends the loop.
                    long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(12);
                    for (int i = 0; i < 2; i++) {
                        long remainingNanos = deadline - System.nanoTime();
                        if (remainingNanos <= 0) break;
                        Future<MediaInfo3> next = completion.poll(remainingNanos, TimeUnit.NANOSECONDS);
                        if (next == null) break;
                        try {
                            // The first future with entries wins and is sanitized. A completed
                            // future without entries counts as neither success nor failure, and
                            // the loop moves on to the other one.
                            MediaInfo3 found = next.get();
                            if (hasEntries(found)) {
                                resolved = MediaUtils.sanitizeResult(found);
                                succeeded = true;
                                break;
                            }
                        } catch (Exception ex) {
                            // Future.get wraps a task failure in an ExecutionException, so the
                            // cause is unwrapped. Its message falls back to the class name, has
                            // matches of the decoded pattern replaced by spaces, is cut to 120
                            // characters and is stored once per distinct text.
                            lastFailure = ex;
                            if (ex.getCause() instanceof Exception) {
                                lastFailure = (Exception) ex.getCause();
                            }
                            String message = lastFailure.getMessage();
                            if (message == null || message.length() == 0) {
                                message = lastFailure.getClass().getSimpleName();
                            }
                            message = message.replaceAll(StringDecoder.decode("", ""), " ").trim();
                            if (message.length() > 120) message = message.substring(0, 120);
                            if (message.length() > 0 && !details.contains(message)) details.add(message);
                        }
                    }
                } catch (InterruptedException ex) {
                    lastFailure = ex;
                    // Restoring the interrupt flag lets callers still see the interruption. The
                    // InterruptedException itself becomes lastFailure.
                    Thread.currentThread().interrupt();
                } finally {
                    // shutdownNow runs on every exit path. It interrupts a task still running
                    // after a winner was taken or the deadline passed.
                    pool.shutdownNow();
                }

                if (!succeeded) {
                    // With two distinct messages, they are joined with the decoded separator into
                    // one exception. With one or none, lastFailure is rethrown. When nothing
                    // failed but nothing had entries, for example after a timeout, the fixed
                    // message below is thrown.
                    if (details.size() > 1) {
                        StringBuilder joined = new StringBuilder();
                        for (int i = 0; i < details.size() && i < 3; i++) {
                            if (joined.length() > 0) joined.append(StringDecoder.decode("", ""));
                            joined.append(details.get(i));
                        }
                        throw new Exception(joined.toString());
                    }
                    if (lastFailure != null) throw lastFailure;
                }

                if (!hasEntries(resolved)) {
                    throw new Exception(StringDecoder.decode("", ""));
                }
                return resolved;
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                return MediaLoader.loadMedia(url);
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                Exception searchFailure = null;
                try {
                    MediaInfo3 result = MetadataLookup.lookup(url);
                    if (hasEntries(result)) return result;
                } catch (Exception ex) {
                    // Transient failures are not remembered, and among non-transient ones only the
                    // first is kept. The caller therefore sees that error or the fixed message.
                    if (!isTransientError(ex)) searchFailure = ex;
                }
                try {
                    MediaInfo3 result = WebSearchParser.searchAll(url,
                        StringDecoder.decode("", ""),
                        new String[] {
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        });
                    if (hasEntries(result)) return result;
                } catch (Exception ex) {
                    if (!isTransientError(ex) && searchFailure == null) searchFailure = ex;
                }
                try {
                    MediaInfo3 result = HttpScraper.search(url);
                    if (hasEntries(result)) {
                        // A missing title, or one whose US-locale lower-cased text starts with the
                        // decoded prefix, is replaced by a fixed title. The result is then tagged
                        // with this branch's source type.
                        if (result.title == null || result.title.length() == 0
                            || result.title.toLowerCase(Locale.US).startsWith(StringDecoder.decode("", ""))) {
                            result.title = StringDecoder.decode("", "");
                        }
                        result.sourceType = StringDecoder.decode("", "");
                        return result;
                    }
                } catch (Exception ex) {
                    if (!isTransientError(ex) && searchFailure == null) searchFailure = ex;
                }
                if (searchFailure != null) throw searchFailure;
                throw new Exception(StringDecoder.decode("", ""));
            }
            // Three keys share the host-based fetch.
            if (StringDecoder.decode("", "").equals(strategy) ||
                StringDecoder.decode("", "").equals(strategy) ||
                StringDecoder.decode("", "").equals(strategy)) {
                return DialogState.fetchByHost(url);
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                // The parsed page result is used only when its tags are non-empty. Tags are read
                // directly, so a null list throws and is swallowed like any other failure.
                try {
                    MediaInfo3 pattern = HtmlParser.toIconResult(
                        HtmlParser.parsePage(url), url);
                    if (!pattern.tags.isEmpty()) return pattern;
                } catch (Exception ex) {
                }
                try {
                    // The decoded prefix is added unless already present. The scraper result is
                    // returned even when empty, and any scraper error is replaced by a fixed
                    // message without its cause.
                    String query = url.startsWith(StringDecoder.decode("", "")) ? url : StringDecoder.decode("", "") + url;
                    return HttpScraper.search(query);
                } catch (Exception ex) {
                    throw new Exception(StringDecoder.decode("", ""));
                }
            }
            // requireEntries turns an empty dialog result into an exception naming the quoted
            // source label. The same pattern repeats for the album, genre, tag, lyrics and rating
            // dialogs below.
            if (StringDecoder.decode("", "").equals(strategy)) {
                MediaInfo3 result = DialogFactory.buildArtistDialog(url);
                requireEntries(result, StringDecoder.decode("", ""));
                return result;
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                MediaInfo3 result = MediaLinkParser.parseSource(url);
                if (!hasEntries(result)) throw new Exception(StringDecoder.decode("", ""));
                return result;
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                MediaInfo3 result = DialogFactory.buildAlbumDialog(url);
                requireEntries(result, StringDecoder.decode("", ""));
                return result;
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                MediaInfo3 result = DialogFactory.buildGenreDialog(url);
                requireEntries(result, StringDecoder.decode("", ""));
                return result;
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                MediaInfo3 result = DialogFactory.buildTagDialog(url);
                requireEntries(result, StringDecoder.decode("", ""));
                return result;
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                MediaInfo3 result = DialogFactory.buildLyricsDialog(url);
                requireEntries(result, StringDecoder.decode("", ""));
                return result;
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                MediaInfo3 result = DialogFactory.buildRatingDialog(url);
                requireEntries(result, StringDecoder.decode("", ""));
                return result;
            }
            if (StringDecoder.decode("", "").equals(strategy)) {
                return MediaPageStrategy.resolve(url);
            }
            // Strategies that matched none of the keys above are routed by the site key detected
            // from the URL itself. Fourteen of those keys go to the host-based fetch.
            String d = SiteDetector.detect(url);
            if (StringDecoder.decode("", "").equals(d) ||
                StringDecoder.decode("", "").equals(d) ||
                StringDecoder.decode("", "").equals(d) ||
                StringDecoder.decode("", "").equals(d) ||
                StringDecoder.decode("", "").equals(d) ||
                StringDecoder.decode("", "").equals(d) ||
                StringDecoder.decode("", "").equals(d) ||
                StringDecoder.decode("", "").equals(d) ||
                StringDecoder.decode("", "").equals(d) ||
                StringDecoder.decode("", "").equals(d) ||
                StringDecoder.decode("", "").equals(d) ||
                StringDecoder.decode("", "").equals(d) ||
                StringDecoder.decode("", "").equals(d) ||
                StringDecoder.decode("", "").equals(d)) {
                return DialogState.fetchByHost(url);
            }
            // This key is rejected outright instead of reaching the generic chain.
            if (StringDecoder.decode("", "").equals(strategy)) {
                throw new Exception(StringDecoder.decode("", ""));
            }
            // The generic chain tries the scraper, remote metadata, lyrics and the host dialog, in
            // that order. Only a non-transient scraper error is kept for the final rethrow.
            Exception searchFailure = null;
            try {
                MediaInfo3 search = HttpScraper.search(url);
                if (hasEntries(search)) return search;
            } catch (Exception ex) {
                if (!isTransientError(ex)) searchFailure = ex;
            }
            try {
                MediaInfo3 metadata = MediaFileUtils.fetchRemoteMetadata(url, StringDecoder.decode("", ""));
                if (hasEntries(metadata)) return metadata;
            } catch (Exception ex) {
            }
            try {
                MediaInfo3 lyrics = LyricsParser.fetchLyrics(url, StringDecoder.decode("", ""));
                if (hasEntries(lyrics)) return lyrics;
            } catch (Exception ex) {
            }
            try {
                MediaInfo3 result = DialogFactory.buildHostDialog(url,
                    url,
                    StringDecoder.decode("", ""));
                if (hasEntries(result)) return result;
            } catch (Exception ex) {
            }
            if (searchFailure != null) throw searchFailure;
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Throwable thrown) {
            // The original Throwable is rethrown unwrapped. An Error or checked Exception
            // therefore reaches the caller with its own type and stack trace.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True only for a non-null result whose tags list is non-null and non-empty. The items
     * themselves are not inspected.
     */
    public static boolean hasEntries(MediaInfo3 result) {
        return result != null && result.tags != null && !result.tags.isEmpty();
    }

    /**
     * Throws a plain Exception whose message TextUtils2.formatMessage builds around the quoted
     * source label.
     */
    public static void requireEntries(MediaInfo3 result, String source) throws Exception {
        if (!hasEntries(result)) {
            throw new Exception(TextUtils2.formatMessage("", "", TextUtils2.quoteText(source)));
        }
    }

    /**
     * Null or blank input is rejected before validation, so neither the cache nor the detector
     * ever sees it.
     */
    public static MediaInfo3 resolveCached(String url) {
        try {
            if (url == null || url.trim().length() == 0) {
                throw new Exception(StringDecoder.decode("", ""));
            }

            String cleaned = UrlValidator.validateUrl(url);
            CacheEntry cached = cache.get(cleaned);
            // Entries count as fresh for 300000 ms, five minutes. For example, one stored 299 s
            // ago is served, while one stored 301 s ago triggers a new resolve that overwrites it.
            // A fresh entry without entries is ignored.
            if (cached != null && System.currentTimeMillis() - cached.timestamp < 300000L) {
                if (hasEntries(cached.value)) return cached.value;
            }

            String d = SiteDetector.detect(cleaned);
            Exception firstFailure = null;
            try {
                // The detected site key serves as the strategy. A result without entries after
                // sanitizing is not cached and falls through to the fallbacks just like a failure.
                MediaInfo3 result = resolveWithStrategy(d, cleaned);
                result = MediaUtils.sanitizeResult(result);
                if (hasEntries(result)) {
                    cache.put(cleaned, new CacheEntry(result));
                    return result;
                }
            } catch (Exception ex) {
                // resolveWithStrategy does not declare its checked exceptions, but they are still
                // Exception instances and land here. Errors pass on to the outer catch.
                firstFailure = ex;
            }

            // For four detected site keys the fallbacks are skipped, so the strategy failure or
            // the fixed message is final.
            if (!StringDecoder.decode("", "").equals(d) &&
                !StringDecoder.decode("", "").equals(d) &&
                !StringDecoder.decode("", "").equals(d) &&
                !StringDecoder.decode("", "").equals(d)) {
                try {
                    MediaInfo3 result = MediaFileUtils.fetchRemoteMetadata(cleaned, d);
                    if (hasEntries(result)) {
                        cache.put(cleaned, new CacheEntry(result));
                        return result;
                    }
                } catch (Exception ex) {
                    // A fallback error is recorded only when no earlier failure exists and it is
                    // not transient. Its message goes through UrlValidator.sanitize, and the
                    // original type and cause are dropped.
                    if (firstFailure == null && !isTransientError(ex)) {
                        firstFailure = new Exception(UrlValidator.sanitize(ex.getMessage()));
                    }
                }

                try {
                    MediaInfo3 result = HttpScraper.search(cleaned);
                    if (hasEntries(result)) {
                        cache.put(cleaned, new CacheEntry(result));
                        return result;
                    }
                } catch (Exception ex) {
                    if (firstFailure == null && !isTransientError(ex)) {
                        firstFailure = new Exception(UrlValidator.sanitize(ex.getMessage()));
                    }
                }
            }
            if (firstFailure != null) throw firstFailure;
            throw new Exception(StringDecoder.decode("", ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Classifies by substring. The message is lower-cased with the default locale and checked
     * against five decoded markers, and a null message is read as empty text.
     */
    public static boolean isTransientError(Exception ex) {
        String msg = ex.getMessage() == null ? "" : ex.getMessage().toLowerCase();
        return msg.contains(StringDecoder.decode("", "")) || msg.contains(StringDecoder.decode("", "")) ||
            msg.contains(StringDecoder.decode("", "")) || msg.contains(StringDecoder.decode("", "")) ||
            msg.contains(StringDecoder.decode("", ""));
    }

    /**
     * Each item is cast to MediaItem. Items that are null, lack a url or do not start with the
     * decoded prefix are skipped, as are URLs java.net.URL cannot parse. The first item with a
     * non-empty host makes the result valid.
     */
    public static boolean hasValidHost(MediaInfo3 result) {
        if (!hasEntries(result)) return false;
        for (int i = 0; i < result.tags.size(); i++) {
            MediaItem item = (MediaItem) result.tags.get(i);
            if (item == null || item.url == null || !item.url.startsWith(StringDecoder.decode("", ""))) continue;
            try {
                String host = new URL(item.url).getHost();
                if (host != null && host.length() > 0) return true;
            } catch (Exception ex) {
            }
        }
        return false;
    }

    /**
     * Despite its name, this returns the web-search result when it has entries, and throws only
     * otherwise.
     */
    public static MediaInfo3 throwResolveFailure(String source, String engine,
                                                    String[] services, Exception fallbackFailure) throws Exception {
        Exception searchFailure = null;
        try {
            MediaInfo3 result = WebSearchParser.searchAll(source, engine, services);
            if (hasEntries(result)) return result;
        } catch (Exception ex) {
            searchFailure = ex;
        }

        // An exception from the search itself takes precedence over the caller's fallbackFailure.
        // With neither, a fixed decoded text stands in as the message.
        Exception failure = searchFailure == null ? fallbackFailure : searchFailure;
        String message = failure == null ? "" : failure.getMessage();
        if (message == null || message.length() == 0) {
            message = failure == null ? StringDecoder.decode("", "") : failure.getClass().getSimpleName();
        }
        message = message.replaceAll(StringDecoder.decode("", ""), " ").trim();
        // A non-empty detail goes through formatDetail together with the quoted engine. Otherwise
        // only the quoted engine is formatted.
        if (message.length() > 0) {
            throw new Exception(TextUtils2.formatDetail("", "",
                TextUtils2.quoteText(engine), message));
        }
        throw new Exception(TextUtils2.formatMessage("", "", TextUtils2.quoteText(engine)));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so the erased cast does nothing and the
        // thrown object keeps its real type. The return type only lets callers write throw
        // sneakyThrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
