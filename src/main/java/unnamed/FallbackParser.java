/*
 * Resolves a video link into a MediaInfo3 by asking a fixed list of remote endpoints, and keeps a
 * per-host penalty score. searchEndpoints sorts the endpoints, runs one ServerTask per endpoint in
 * parallel batches, and returns the first result any task produces. fetchDetails posts a JSON
 * request to one endpoint and turns the reply into media items with a type code of 0, 1 or 2,
 * throwing an Exception whose message describes the failure. The penalty map is static and shared
 * by every thread, with adjustPenalty holding each value between -10 and 20.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class FallbackParser {
    /**
     * Fifteen endpoints, so searchEndpoints runs three batches of six, six and three.
     */
    public static final String[] endpoints = {KResponseSource.appendList("", ""), KResponseSource.appendList("", ""), KResponseSource.appendList("", ""), KResponseSource.appendList("", ""), KResponseSource.appendList("", ""),
            KResponseSource.appendList("", ""), KResponseSource.appendList("", ""), KResponseSource.appendList("", ""), KResponseSource.appendList("", ""), KResponseSource.appendList("", ""),
            KResponseSource.appendList("", ""), KResponseSource.appendList("", ""), KResponseSource.appendList("", ""), KResponseSource.appendList("", ""), KResponseSource.appendList("", "")};
    /**
     * Keyed by host; a host with no entry counts as penalty 0 in getPenalty.
     */
    public static final ConcurrentHashMap<String, Integer> penalties = new ConcurrentHashMap<>();

    /**
     * Delegates with three fixed strings as the type, utils and dbHelper arguments.
     */
    public static MediaInfo3 search(String video) {
        return searchEndpoints(video, KResponseSource.appendList("", ""), KResponseSource.appendList("", ""), KResponseSource.appendList("", ""));
    }

    public static int getPenalty(String host) {
        Integer value = penalties.get(host);
        return value == null ? 0 : value.intValue();
    }

    /**
     * Builds the request body, posts it with the headers, validates the reply, and then collects
     * items from a link array and from top-level manifest and stream fields; it either returns
     * media holding at least one item or throws.
     */
    public static MediaInfo3 fetchDetails(String endpoint, String video, String uid, String type, String ver, String agent) throws Exception {
        String videoUrl = video;
        JSONObject body = new JSONObject();
        // A video value that already starts with the fixed prefix is sent as is; otherwise the
        // value sent is built from uid by WnConsumer.build.
        body.put(KResponseSource.appendList("", ""), videoUrl.startsWith(KResponseSource.appendList("", "")) ? videoUrl : WnConsumer.build("", "", new StringBuilder(), uid));
        body.put(KResponseSource.appendList("", ""), type);
        body.put(KResponseSource.appendList("", ""), KResponseSource.appendList("", ""));
        body.put(KResponseSource.appendList("", ""), ver);
        body.put(KResponseSource.appendList("", ""), agent);
        body.put(KResponseSource.appendList("", ""), KResponseSource.appendList("", ""));
        body.put(KResponseSource.appendList("", ""), true);
        Map<String, String> headers = new HashMap<>();
        headers.put(KResponseSource.appendList("", ""), KResponseSource.appendList("", ""));
        headers.put(KResponseSource.appendList("", ""), KResponseSource.appendList("", ""));
        headers.put(KResponseSource.appendList("", ""), KResponseSource.appendList("", ""));
        String raw = (String) HttpUtils.postBody(endpoint, body.toString(), (HashMap) headers, 12000).body;
        // Rejects an empty reply, or one that is not a JSON object, with a fixed message before
        // the JSONObject constructor can fail on it.
        if (raw.length() == 0 || raw.charAt(0) != '{') {
            throw new Exception(KResponseSource.appendList("", ""));
        }
        JSONObject json = new JSONObject(raw);
        String status = json.optString(KResponseSource.appendList("", ""), "");
        // A status equal to this fixed value marks an error reply; its message is turned into the
        // thrown exception's text.
        if (KResponseSource.appendList("", "").equals(status)) {
            String error = json.optString(KResponseSource.appendList("", ""), "");
            JSONObject errorJson = json.optJSONObject(KResponseSource.appendList("", ""));
            if (errorJson != null) {
                // A nested error object overrides the top-level text: its first key is used, then
                // its second key, then the earlier text.
                error = errorJson.optString(KResponseSource.appendList("", ""), errorJson.optString(KResponseSource.appendList("", ""), error));
            }
            String trimmed = error == null ? "" : error.trim();
            String message;
            if (trimmed.length() != 0) {
                String lower = trimmed.toLowerCase(Locale.US);
                // A message with the known prefix is rebuilt through WnConsumer. Any other message
                // is checked against three pairs of substrings, and the first pair that matches
                // picks a fixed message. If none match, the message is built from the trimmed
                // text.
                if (!lower.startsWith(KResponseSource.appendList("", ""))) {
                    message = (lower.contains(KResponseSource.appendList("", "")) || lower.contains(KResponseSource.appendList("", ""))) ? KResponseSource.appendList("", "") : (lower.contains(KResponseSource.appendList("", "")) || lower.contains(KResponseSource.appendList("", ""))) ? KResponseSource.appendList("", "") : (lower.contains(KResponseSource.appendList("", "")) || lower.contains(KResponseSource.appendList("", ""))) ? KResponseSource.appendList("", "") : WnConsumer.build("", "", new StringBuilder(), trimmed);
                } else {
                    StringBuilder builder = new StringBuilder();
                    WnConsumer.appendTo("", "", builder, trimmed);
                    message = WnConsumer.finish("", "", builder);
                }
            } else {
                // A blank or missing error text gets a generic message.
                message = KResponseSource.appendList("", "");
            }
            throw new Exception(message);
        }
        MediaInfo3 media = new MediaInfo3();
        media.url = video;
        String name = json.optString(KResponseSource.appendList("", ""), "");
        media.title = name;
        // When the name contains the marker, the part after the last '.' (char 46) is cut off, so
        // "a.b.mkv" becomes "a.b". dot > 0 keeps a name that starts with its only dot.
        if (name.contains(KResponseSource.appendList("", ""))) {
            int dot = media.title.lastIndexOf(46);
            if (dot > 0) {
                media.title = media.title.substring(0, dot);
            }
        }
        // An empty title falls back to uid, or to a fixed string when uid is empty too.
        if (media.title.length() == 0) {
            media.title = uid.length() > 0 ? uid : KResponseSource.appendList("", "");
        }
        JSONArray links = json.optJSONArray(KResponseSource.appendList("", ""));
        if (links != null) {
            for (int i = 0; i < links.length(); i++) {
                JSONObject item = links.optJSONObject(i);
                if (item != null) {
                    String url = item.optString(KResponseSource.appendList("", ""), "");
                    if (url.length() != 0) {
                        String format = item.optString(KResponseSource.appendList("", ""), "").toLowerCase(Locale.US);
                        // The dash test comes first, so an entry matching both tests is coded 2,
                        // not 1.
                        boolean isDash = format.contains(KResponseSource.appendList("", "")) || format.contains(KResponseSource.appendList("", ""));
                        boolean isStream = format.contains(KResponseSource.appendList("", "")) || format.contains(KResponseSource.appendList("", "")) || url.contains(KResponseSource.appendList("", "")) || url.contains(KResponseSource.appendList("", "")) || url.contains(KResponseSource.appendList("", ""));
                        if (isDash) {
                            // The label suffix uses the array index plus one, so skipped null or
                            // empty-url entries leave gaps; for example, entries 1 and 3 give
                            // suffixes 1 and 3.
                            media.tags.add(new MediaItem(2, url, KResponseSource.appendList("", "") + (i + 1), KResponseSource.appendList("", ""), KResponseSource.appendList("", "")));
                        } else if (isStream) {
                            media.tags.add(new MediaItem(1, url, KResponseSource.appendList("", "") + (i + 1), KResponseSource.appendList("", ""), KResponseSource.appendList("", "")));
                        } else {
                            media.tags.add(new MediaItem(0, url, KResponseSource.appendList("", "") + (i + 1), KResponseSource.appendList("", ""), KResponseSource.appendList("", "")));
                        }
                        // Takes the value from the first added item that has a non-empty one.
                        if (media.album.length() == 0) {
                            media.album = item.optString(KResponseSource.appendList("", ""), "");
                        }
                    }
                }
            }
        }
        String manifest = json.optString(KResponseSource.appendList("", ""), "");
        String stream = json.optString(KResponseSource.appendList("", ""), "");
        // For this one type value, a non-empty stream field replaces the manifest, and the result
        // is added as a type-2 item.
        if (KResponseSource.appendList("", "").equals(type)) {
            if (stream.length() > 0) {
                manifest = stream;
            }
            if (manifest.length() > 0) {
                media.tags.add(new MediaItem(2, manifest, KResponseSource.appendList("", ""), KResponseSource.appendList("", ""), KResponseSource.appendList("", "")));
            }
        } else if (manifest.length() > 0) {
            String subtitle = KResponseSource.appendList("", "");
            String note = KResponseSource.appendList("", "");
            String normalized = name.toLowerCase(Locale.US);
            // The badge is 2 if the lowercased name ends with either of two suffixes or the status
            // equals the fixed value. It is 1 for any of four other suffixes, and 0 otherwise.
            int badge = (normalized.endsWith(KResponseSource.appendList("", "")) || normalized.endsWith(KResponseSource.appendList("", "")) || KResponseSource.appendList("", "").equals(status)) ? 2 : (normalized.endsWith(KResponseSource.appendList("", "")) || normalized.endsWith(KResponseSource.appendList("", "")) || normalized.endsWith(KResponseSource.appendList("", "")) || normalized.endsWith(KResponseSource.appendList("", ""))) ? 1 : 0;
            if (badge == 2) {
                subtitle = normalized.endsWith(KResponseSource.appendList("", "")) ? KResponseSource.appendList("", "") : KResponseSource.appendList("", "");
                // The note is chosen by which subtitle was picked, so the two always move
                // together.
                note = subtitle.equals(KResponseSource.appendList("", "")) ? KResponseSource.appendList("", "") : KResponseSource.appendList("", "");
            } else if (badge == 1) {
                subtitle = KResponseSource.appendList("", "");
                note = KResponseSource.appendList("", "");
            }
            media.tags.add(new MediaItem(badge, manifest, KResponseSource.appendList("", ""), subtitle, note));
        }
        // A successful status that yields no items still fails, with a message built from the
        // status.
        if (media.tags.isEmpty()) {
            throw new Exception(WnConsumer.build("", "", new StringBuilder(), status));
        }
        return media;
    }

    public static MediaInfo3 searchEndpoints(final String videoUrl, final String type, final String utils, final String dbHelper) {
        try {
            // The code is extracted once and passed to every task.
            String key = LinkUtil.extractCode(videoUrl);
            List<String> order = new ArrayList<>();
            for (String endpoint : endpoints) {
                order.add(endpoint);
            }
            // Sorts a copy, so the static array keeps its order.
            Collections.sort(order, new OldestFirstComparator(0));
            Exception lastError = null;
            // Endpoints are queried in parallel batches of six; the first success wins.
            for (int start = 0; start < order.size(); start += 6) {
                List<String> page = order.subList(start, Math.min(order.size(), start + 6));
                // One thread per endpoint in the page, so every task in a batch starts at once;
                // each batch gets its own pool.
                ExecutorService executor = Executors.newFixedThreadPool(page.size());
                ExecutorCompletionService<TaskResult> completion = new ExecutorCompletionService<>(executor);
                // Elapsed time from here is recorded in the TypedHolder for success and failure
                // alike.
                final long startedAt = System.currentTimeMillis();
                for (int i = 0; i < page.size(); i++) {
                    final String endpoint2 = page.get(i);
                    completion.submit(new ServerTask(endpoint2, videoUrl, key, type, utils, dbHelper));
                }
                TypedHolder result = null;
                Exception batchError = null;
                try {
                    // One 13000 ms deadline covers the whole batch; each poll waits only for the
                    // time that is left.
                    long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(13000L);
                    for (int i2 = 0; i2 < page.size(); i2++) {
                        long remaining = deadline - System.nanoTime();
                        if (remaining <= 0) {
                            break;
                        }
                        // Results arrive in completion order; a null means the deadline passed, so
                        // waiting stops even if tasks are still running.
                        Future<TaskResult> future = completion.poll(remaining, TimeUnit.NANOSECONDS);
                        if (future == null) {
                            break;
                        }
                        try {
                            TaskResult task = future.get();
                            // The first non-null result ends the batch. Otherwise each failure
                            // overwrites the last, so batchError holds the most recently completed
                            // error.
                            if (task.result != null) {
                                result = new TypedHolder(task.result, null, System.currentTimeMillis() - startedAt);
                                break;
                            } else if (task.error != null) {
                                batchError = task.error;
                            }
                        } catch (Exception e) {
                            batchError = e;
                        }
                    }
                } catch (InterruptedException e) {
                    // Re-sets the interrupt flag so callers can still see it.
                    batchError = e;
                    Thread.currentThread().interrupt();
                } finally {
                    // Runs on success, timeout or interrupt alike and interrupts any tasks still
                    // running.
                    executor.shutdownNow();
                }
                if (result == null) {
                    result = new TypedHolder(null, batchError, System.currentTimeMillis() - startedAt);
                }
                MediaInfo3 ok = (MediaInfo3) result.primary;
                if (ok != null) {
                    return ok;
                }
                Exception storedError = (Exception) result.secondary;
                if (storedError != null) {
                    lastError = storedError;
                }
                // An error matching the isRetryable markers stops the search, and no further
                // batches are tried.
                if (isRetryable(storedError)) {
                    break;
                }
            }
            // Reached when no batch returned media and no error was kept, for example when every
            // batch timed out with nothing completed.
            if (lastError == null) {
                throw new Exception(KResponseSource.appendList("", ""));
            }
            // A matching error is replaced by a fixed message; any other last error is rethrown
            // unchanged.
            throw isRetryable(lastError) ? new Exception(KResponseSource.appendList("", "")) : lastError;
        } catch (Throwable thrown) {
            // Every throwable, including the exceptions thrown just above, leaves the method
            // unchanged through sneakyThrow, so no throws clause is needed.
            throw sneakyThrow(thrown);
        }
    }

    public static boolean isRetryable(Exception error) {
        // A null error or null message is treated as an empty message; Locale.US keeps lowercasing
        // independent of the default locale.
        String message = error != null && error.getMessage() != null ? error.getMessage().toLowerCase(Locale.US) : "";
        return message.contains(KResponseSource.appendList("", "")) || message.contains(KResponseSource.appendList("", "")) || message.contains(KResponseSource.appendList("", "")) || message.contains(KResponseSource.appendList("", ""));
    }

    /**
     * A failure adds 2, capped at 20, and a success subtracts 1, floored at -10. From 0, five
     * failures reach 10; at 19, one failure gives 20. The read and the write are separate map
     * calls.
     */
    public static void adjustPenalty(String host, boolean failed) {
        int value = getPenalty(host);
        int bounded;
        if (failed) {
            bounded = Math.min(20, value + 2);
        } else {
            bounded = Math.max(-10, value - 1);
        }
        penalties.put(host, bounded);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails; the RuntimeException return type
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
