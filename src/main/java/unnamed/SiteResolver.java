/*
 * Resolves a shared value cached in baseUrl, then uses it as a parameter in JSON requests for
 * searching and for reading a single setting. resolveBaseUrl tries, in order, the page's last
 * scripts, scrapeBaseUrl, and then findWorkingHost. search and fetchSetting both resolve first and
 * make no request when that yields an empty value. Both treat any body not starting with '{' as a
 * failure. Errors are appended to the caller's log instead of being thrown.
 */
package unnamed;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class SiteResolver {
    /**
     * Empty means unresolved. resolveBaseUrl, scrapeBaseUrl and findWorkingHost all write it, and
     * once it is set resolveBaseUrl returns it without any network call.
     */
    public static String baseUrl = "";

    /**
     * findWorkingHost probes these in order, and the first one is also its answer when no probe
     * passes.
     */
    public static final String[] fallbackHosts = {
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
    };

    public static final Pattern scriptPattern = Pattern.compile(StringDecoder.decode("", ""));
    public static final Pattern urlPattern = Pattern.compile(StringDecoder.decode("", ""));

    /**
     * Skips files that are null, lack metadata or have an empty link. The first file of the first
     * matching type is returned at once. For the second type, only the first file whose encoding
     * matches is remembered and returned after the loop. If a second-type match comes before a
     * first-type file, the first-type file still wins.
     */
    public static String[] parseEntry(JSONObject item) {
        JSONObject meta = item.optJSONObject(StringDecoder.decode("", ""));
        if (meta == null) return null;
        JSONArray files = meta.optJSONArray(StringDecoder.decode("", ""));
        if (files == null) return null;

        String hlsUrl = "";
        for (int i = 0; i < files.length(); i++) {
            JSONObject file = files.optJSONObject(i);
            if (file == null) continue;
            JSONObject fileMeta = file.optJSONObject(StringDecoder.decode("", ""));
            if (fileMeta == null) continue;

            String type = fileMeta.optString(StringDecoder.decode("", ""), "");
            String encoding = fileMeta.optString(StringDecoder.decode("", ""), "");
            String link = file.optString(StringDecoder.decode("", ""), "");
            if (link.length() == 0) continue;

            if (StringDecoder.decode("", "").equals(type)) {
                return new String[]{link, StringDecoder.decode("", "")};
            }
            if (StringDecoder.decode("", "").equals(type)
                    && encoding.contains(StringDecoder.decode("", ""))
                    && hlsUrl.length() == 0) {
                hlsUrl = link;
            }
        }

        return hlsUrl.length() > 0
                ? new String[]{hlsUrl, StringDecoder.decode("", "")}
                : null;
    }

    /**
     * Returns SearchItem objects in a raw list and never throws. Failures leave the list empty or
     * partly filled and add a note to log.
     */
    public static ArrayList search(String query, StringBuilder log) {
        ArrayList results = new ArrayList();

        try {
            String host = resolveBaseUrl(log);
            if (host.length() == 0) return results;

            HashMap headers = new HashMap();
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            String apiUrl = StringDecoder.decode("", "")
                    + URLEncoder.encode(query, StringDecoder.decode("", ""))
                    + StringDecoder.decode("", "") + host
                    + StringDecoder.decode("", "");

            PooledHolder res = HttpClient2.fetchWithFallback(
                    apiUrl,
                    headers,
                    20000
            );

            // An empty body also fails this check, and the response's size field goes to the log.
            if (((String) res.storage).length() == 0 || ((String) res.storage).charAt(0) != '{') {
                log.append(StringDecoder.decode("", "")).append(res.size)
                        .append(StringDecoder.decode("", ""));
                return results;
            }

            JSONObject root = new JSONObject((String) res.storage);
            JSONArray items = root.optJSONArray(StringDecoder.decode("", ""));
            if (items == null) {
                log.append(StringDecoder.decode("", ""));
                return results;
            }

            // Counts entries that have no usable stream. Null entries are skipped but not counted,
            // so skipped can be smaller than items.length() even when nothing is kept.
            int skipped = 0;
            for (int i = 0; i < items.length(); i++) {
                JSONObject entry = items.optJSONObject(i);
                if (entry == null) continue;

                String[] stream = parseEntry(entry);
                if (stream == null) {
                    skipped++;
                    continue;
                }

                SearchItem item = new SearchItem();
                item.title = entry.optString(StringDecoder.decode("", ""), "");
                JSONObject creator = entry.optJSONObject(StringDecoder.decode("", ""));
                item.artist = creator != null
                        ? creator.optString(StringDecoder.decode("", ""), "")
                        : "";
                // The source value is divided by 1000 and truncated, so 215999 becomes 215.
                item.durationSec = (int) (entry.optLong(StringDecoder.decode("", ""), 0L) / 1000L);
                item.streamUrl = stream[0];
                item.streamType = stream[1];
                item.thumbnailUrl = entry.optString(StringDecoder.decode("", ""), "");
                item.source = StringDecoder.decode("", "");

                results.add(item);
            }

            if (results.isEmpty()) {
                log.append(StringDecoder.decode("", "")).append(items.length())
                        .append(StringDecoder.decode("", ""))
                        .append(skipped).append(StringDecoder.decode("", ""));
            }

        } catch (Exception e) {
            // Items added before the exception are still returned.
            log.append(StringDecoder.decode("", ""))
                    .append(errorMessage(e))
                    .append(StringDecoder.decode("", ""));
        }

        return results;
    }

    /**
     * Synchronized, so concurrent callers do not resolve in parallel: the ones that wait see the
     * cached value once the first caller sets it.
     */
    public static synchronized String resolveBaseUrl(StringBuilder log) {
        if (baseUrl.length() > 0) return baseUrl;

        try {
            HashMap headers = new HashMap();
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            PooledHolder res = HttpClient2.fetchWithFallback(
                    StringDecoder.decode("", ""), headers, 20000);
            // An empty page returns "" here and skips both scrapeBaseUrl and findWorkingHost,
            // unlike an exception, which still reaches findWorkingHost.
            if (((String) res.storage).length() == 0) {
                log.append(StringDecoder.decode("", "")).append(res.size).append(StringDecoder.decode("", ""));
                return "";
            }

            ArrayList scripts = new ArrayList();
            Matcher sm = scriptPattern.matcher((String) res.storage);
            while (sm.find()) scripts.add(sm.group(1));

            // Only the last six scripts on the page are checked
            for (int i = scripts.size() - 1; i >= 0 && i >= scripts.size() - 6; i--) {
                // Walking backward, 10 scripts means indices 9 down to 4 are fetched in turn. The
                // first script whose text matches urlPattern sets the cache.
                PooledHolder sr = HttpClient2.fetchWithFallback(
                        (String) scripts.get(i), headers, 20000);
                Matcher um = urlPattern.matcher((String) sr.storage);
                if (um.find()) {
                    baseUrl = um.group(1);
                    return baseUrl;
                }
            }

            log.append(StringDecoder.decode("", ""));

            // Reached only when no script matched. An exception from any fetch above jumps to the
            // catch, which skips this scrape.
            String scraped = scrapeBaseUrl(log);
            if (scraped.length() > 0) return scraped;

            return findWorkingHost();

        } catch (Exception e) {
            log.append(StringDecoder.decode("", "")).append(errorMessage(e))
                    .append(StringDecoder.decode("", ""));
            return findWorkingHost();
        }
    }

    /**
     * folderId forms the start of the request URL, and one of two suffixes is chosen by whether it
     * already contains a given marker. Returns a single string field, or "" on any failure.
     */
    public static String fetchSetting(String folderId, StringBuilder log) {
        try {
            String host = resolveBaseUrl(log);
            if (host.length() == 0) return "";

            String query = folderId.contains(StringDecoder.decode("", ""))
                    ? StringDecoder.decode("", "")
                    : StringDecoder.decode("", "");

            HashMap headers = new HashMap();
            headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            String url = folderId + query + StringDecoder.decode("", "") + host;
            PooledHolder res = HttpClient2.fetchWithFallback(url, headers, 20000);

            if (((String) res.storage).length() == 0 || ((String) res.storage).charAt(0) != '{') {
                log.append(StringDecoder.decode("", "")).append(res.size)
                        .append(StringDecoder.decode("", ""));
                return "";
            }

            JSONObject json = new JSONObject((String) res.storage);
            return json.optString(StringDecoder.decode("", ""), "");
        } catch (Exception e) {
            log.append(StringDecoder.decode("", "")).append(errorMessage(e))
                    .append(StringDecoder.decode("", ""));
            return "";
        }
    }

    /**
     * Falls back to the exception's simple class name when there is no message, and cuts long text
     * to 60 characters, so a 75-character message keeps its first 60.
     */
    public static String errorMessage(Exception e) {
        String msg = e.getMessage();
        if (msg == null) msg = e.getClass().getSimpleName();
        return msg.length() > 60 ? msg.substring(0, 60) : msg;
    }

    /**
     * A single page fetch with a 12-second timeout, matched against urlPattern. A match is cached
     * and returned, and anything else yields "".
     */
    public static String scrapeBaseUrl(StringBuilder log) {
        try {
            HashMap headers = new HashMap();
            headers.put(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));

            PooledHolder res = HttpClient2.fetchWithFallback(
                    StringDecoder.decode("", ""),
                    headers,
                    12000);

            if (((String) res.storage).length() > 0) {
                Matcher um = urlPattern.matcher((String) res.storage);
                if (um.find()) {
                    baseUrl = um.group(1);
                    return baseUrl;
                }
            }
        } catch (Exception e) {
            log.append(StringDecoder.decode("", "")).append(errorMessage(e))
                    .append(StringDecoder.decode("", ""));
        }
        return "";
    }

    /**
     * Each candidate gets an 8-second probe and passes when the body contains '{' anywhere and the
     * size field is under 400. Failed probes are skipped silently. If none pass, the first
     * candidate is cached anyway, so later calls reuse it without probing again.
     */
    public static String findWorkingHost() {
        for (int i = 0; i < fallbackHosts.length; i++) {
            String host = fallbackHosts[i];
            try {
                HashMap headers = new HashMap();
                headers.put(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));

                PooledHolder res = HttpClient2.fetchWithFallback(
                        StringDecoder.decode("", "") + host
                                + StringDecoder.decode("", ""),
                        headers,
                        8000);

                if (((String) res.storage).indexOf('{') >= 0 && res.size < 400) {
                    baseUrl = host;
                    return host;
                }
            } catch (Exception e) {
            }
        }
        if (fallbackHosts.length > 0) {
            baseUrl = fallbackHosts[0];
            return baseUrl;
        }
        return "";
    }

    static {
        StringDecoder.decode("", "");
    }
}
