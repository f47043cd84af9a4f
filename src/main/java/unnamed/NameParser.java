/*
 * Turns a free-form query into one MediaInfo3 record, or throws. The query is normalized and
 * cleaned into a name, possibly from a redirect-resolved alternate form. That name and a key
 * extracted from it drive a GeocodeClient search, and the first result's metadata is copied onto a
 * fresh record. collectMatches then merges the search's items into the record's tag list, using
 * one shared set so each URL is added once, and fills in missing titles and albums. The list is
 * sorted and the record sanitized. classifyKind and hasResults are standalone helpers; parse uses
 * hasResults both to gate building the record and inside collectMatches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class NameParser {
    /**
     * PREFIX is passed as the marker for items from the search results and SUFFIX for the second
     * collectMatches call; each marker goes into TextBuilder.compose with the item's normalized
     * title.
     */
    public static final String PREFIX = StringDecoder.decode("", "");
    public static final String SUFFIX = StringDecoder.decode("", "");

    /**
     * A result is built only when the search returns a non-empty tag list and collectMatches adds
     * at least one item to the new record; otherwise the method throws. Every throwable, checked
     * or not, leaves through sneakyThrow unwrapped.
     */
    public static MediaInfo3 parse(String query) {
        try {
            Pattern pattern = Patterns.DEFAULT_PATTERN;
            String name = HttpClient2.normalizeUrl(query);
            // The labeled block lets a usable alternate form jump out and skip the fallback
            // cleanName call on the original name.
            resolve: {
                if (name.length() == 0) {
                    name = "";
                } else {
                    String lowerName = name.toLowerCase(Locale.US);
                    // The name is used directly only when its lower-case form contains none of the
                    // five decoded substrings and it already yields a non-empty key; otherwise the
                    // redirect-resolved form is tried first.
                    if (!lowerName.contains(StringDecoder.decode("", ""))
                            && !lowerName.contains(StringDecoder.decode("", ""))
                            && !lowerName.contains(StringDecoder.decode("", ""))
                            && !lowerName.contains(StringDecoder.decode("", ""))
                            && !lowerName.contains(StringDecoder.decode("", ""))
                            && Patterns.extractKey(name).length() > 0) {
                        name = Patterns.cleanName(name);
                    } else {
                        // Prefer the alternate form when it yields a key; otherwise fall back to the input.
                        try {
                            // Any failure while resolving is swallowed, so the original name is
                            // still cleaned and used below.
                            String alternate = HttpClient2.resolveRedirects(name);
                            if (alternate != null && alternate.length() > 0 && Patterns.extractKey(alternate).length() > 0) {
                                name = Patterns.cleanName(alternate);
                                break resolve;
                            }
                        } catch (Exception ignored) {
                        }
                        name = Patterns.cleanName(name);
                    }
                }
            }

            // The key may be empty; the record's filePath then comes from the search result
            // instead.
            String key = Patterns.extractKey(name);
            String searchName = name;
            // If cleaning reduced the name to nothing, the search falls back to the normalized
            // query.
            if (name.length() <= 0) {
                searchName = HttpClient2.normalizeUrl(query);
            }

            MediaInfo3 found;
            try {
                found = GeocodeClient.search(searchName, key);
            } catch (Exception e) {
                // One level of cause is unwrapped, so the message describes the underlying failure
                // rather than its wrapper.
                Throwable cause = e.getCause() != null ? e.getCause() : e;

                StringBuilder text = new StringBuilder().append(StringDecoder.decode("", ""));
                String message = cause.getMessage();
                // A failure with no message is reported by its class's simple name.
                if (message == null || message.length() == 0) {
                    message = cause.getClass().getSimpleName();
                }

                // Matches of the decoded pattern become spaces, and the message is cut to 140
                // characters; a 300-character message keeps only its first 140.
                message = message.replaceAll(StringDecoder.decode("", ""), " ").trim();
                if (message.length() > 140) {
                    message = message.substring(0, 140);
                }

                throw new Exception(text.append(message).append(StringDecoder.decode("", "")).toString());
            }

            boolean hasResults = hasResults(found);
            MediaInfo3 result = null;
            if (hasResults) {
                MediaInfo3 source;
                if (hasResults) {
                    source = found;
                } else {
                    source = null;
                }

                MediaInfo3 info = new MediaInfo3();
                // tags is the record's own list, so items that collectMatches adds and the later
                // sort are visible through info.tags.
                ArrayList tags = info.tags;
                info.url = query;
                // A non-empty extracted key takes precedence over the result's filePath.
                String filePath = key;
                if (key.length() <= 0) {
                    filePath = source.filePath;
                }

                info.filePath = filePath;
                info.title = source.title;
                info.artist = source.artist;
                info.album = source.album;
                info.createdAt = source.createdAt;
                info.modifiedAt = source.modifiedAt;
                info.lastPlayedAt = source.lastPlayedAt;
                info.rating = source.rating;
                info.mimeType = source.mimeType;
                if (hasResults) {
                    info.sourceType = StringDecoder.decode("", "");
                } else {
                    info.sourceType = StringDecoder.decode("", "");
                }

                // One set is shared by both collectMatches calls, so a URL accepted in the first
                // call is not added again in the second.
                HashSet seen = new HashSet();
                collectMatches(info, found, PREFIX, seen);
                collectMatches(info, null, SUFFIX, seen);
                // If no item survived the URL checks, result stays null and the exception below is
                // thrown.
                if (!tags.isEmpty()) {
                    ArrayList sorted = new ArrayList(tags);
                    // Sorting a copy and refilling the list keeps the same list object on info
                    // while reordering it.
                    Collections.sort(sorted, new OldestFirstComparator(7));
                    tags.clear();
                    tags.addAll(sorted);
                    result = MediaUtils.sanitizeResult(info);
                }
            }

            if (result == null) {
                throw new Exception(StringDecoder.decode("", ""));
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps an item to a kind: type 1 gives 0; type 0 gives 1 if the title contains the first
     * decoded string, otherwise 3 if it contains the second but not the third, otherwise 2; any
     * other type gives 4. A null title is matched as empty.
     */
    public static int classifyKind(MediaItem item) {
        String name = item.title;
        String lowerName;
        if (name == null) {
            lowerName = "";
        } else {
            lowerName = name.toLowerCase(Locale.US);
        }

        int type = item.type;
        int kind = 1;
        if (type == 1) {
            kind = 0;
        } else if (type == 0) {
            if (!lowerName.contains(StringDecoder.decode("", ""))) {
                kind = lowerName.contains(StringDecoder.decode("", ""))
                        && !lowerName.contains(StringDecoder.decode("", "")) ? 3 : 2;
            }
        } else {
            kind = 4;
        }

        return kind;
    }

    /**
     * Null-safe: a null info, a null tag list and an empty tag list all give false.
     */
    public static boolean hasResults(MediaInfo3 info) {
        boolean result;
        if (info != null && info.tags != null && !info.tags.isEmpty()) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Appends the source's items to target.tags, skipping null items, items without a URL and URLs
     * that addUniqueUrl rejects against seen. The item objects themselves are edited and added, so
     * their new title and album are also seen through the source list. A source without results
     * adds nothing.
     */
    public static void collectMatches(MediaInfo3 target, MediaInfo3 source, String marker, HashSet seen) {
        if (!hasResults(source)) {
            return;
        }
        for (int i = 0; i < source.tags.size(); ++i) {
            MediaItem item = (MediaItem) source.tags.get(i);
            if (item != null) {
                String url = item.url;
                // addUniqueUrl is reached only for a non-empty URL, so empty URLs never enter
                // seen.
                if (url != null && url.length() != 0 && HttpClient2.addUniqueUrl(seen, item.url)) {
                    String name = item.title;
                    if (name == null) {
                        name = "";
                    }

                    // An empty title gets a placeholder chosen by type: one for type 2, one for
                    // type 1 and one for every other type.
                    if (name.length() == 0) {
                        int type = item.type;
                        if (type == 2) {
                            name = StringDecoder.decode("", "");
                        } else {
                            String encoded;
                            String decodeKey;
                            if (type == 1) {
                                encoded = "";
                                decodeKey = "";
                            } else {
                                encoded = "";
                                decodeKey = "";
                            }
                            name = StringDecoder.decode(encoded, decodeKey);
                        }
                    }

                    item.title = TextBuilder.compose("", "", TextBuilder.normalize(name), marker);
                    String album = item.album;
                    // A missing or empty album is inherited from the target record.
                    if (album == null || album.length() == 0) {
                        item.album = target.album;
                    }

                    target.tags.add(item);
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
