/*
 * Scrapes one item's data from the web and maps it into a MediaInfo3. fetchResult validates the
 * link and may first request it once to settle a final address and an ID. It then tries a fixed
 * list of page endpoints and, if those fail, four API addresses, stopping at the first JSON object
 * it can pick out. extractBraceBlock cuts a balanced {...} block out of text for both
 * extractJsonAfter and parseEmbeddedJson. getFirstItem, findInfoObject and findDataObject search
 * the parsed JSON, and buildFallbackResult is the last resort, a regex scan. The members are
 * static and share only the compiled patterns and baseUrl.
 */
package unnamed;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Разбирает страницу по ссылке, находит в ней JSON-объект с данными
 * и собирает из него результат со списком элементов.
 */
public abstract class MediaParser {

    // === Константы ===
    public static final String baseUrl = StringDecoder.decode("", "");
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE. Group 1 of a match is read as the ID by extractId, and
     * fetchResult also appends it to a prefix to rebuild an address from a page body, so the
     * pattern must define at least one capturing group.
     */
    public static final Pattern urlPattern = Pattern.compile(StringDecoder.decode("", ""), 2);
    /**
     * Second-chance ID pattern, also case-insensitive, consulted by extractId only after
     * urlPattern finds nothing.
     */
    public static final Pattern idPattern = Pattern.compile(StringDecoder.decode("", ""), 2);
    /**
     * Case-sensitive pattern used only by fetchResult, on a page body and on the resolved URL, as
     * the last way to get an ID; its group 1 is read.
     */
    public static final Pattern fallbackPattern = Pattern.compile(StringDecoder.decode("", ""));

    // Рекурсивный поиск объекта с нужным набором полей (глубина до 12, в массивах до 8 элементов)
    public static JSONObject findInfoObject(JSONObject obj, int depth) {
        // Callers start at depth 0, so nesting levels 0 through 12 are examined. Returning null
        // for a null object lets callers pass optJSONObject results straight in.
        if (obj == null || depth > 12) return null;

        // An object qualifies only if it has the first key together with at least one of three
        // others. It is tested before its children, so the shallowest match on a path wins.
        if (obj.has(StringDecoder.decode("", ""))) {
            if (obj.has(StringDecoder.decode("", "")) || obj.has(StringDecoder.decode("", "")) || obj.has(StringDecoder.decode("", ""))) {
                return obj;
            }
        }

        // Children are visited in whatever order obj.keys() yields. When two branches both match,
        // which one is returned depends on that order, not on the order in the source text.
        Iterator<String> iterator = obj.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object val = obj.opt(key);

            if (val instanceof JSONObject) {
                JSONObject result = findInfoObject((JSONObject) val, depth + 1);
                if (result != null) return result;
            } else if (val instanceof JSONArray) {
                JSONArray arr = (JSONArray) val;
                // Only the first 8 elements of each array are searched, so in a 20-element array
                // indices 0 to 7 are visited. Elements that are not objects are skipped.
                for (int i = 0; i < arr.length() && i < 8; i++) {
                    JSONObject child = arr.optJSONObject(i);
                    if (child != null) {
                        JSONObject result = findInfoObject(child, depth + 1);
                        if (result != null) return result;
                    }
                }
            }
        }
        return null;
    }

    // NORMALISE: Последовательно заменяет подстроки в тексте; для null или пустого текста возвращает ""
    public static String normalizeText(String text) {
        // Returning "" for null or empty input lets callers test the result with length() alone.
        if (text == null || text.length() == 0) return "";
        // The four replacements run in sequence, and each sees the output of the previous one, so
        // reordering them can change the result.
        return text.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    // ИЗВЛЕКАЕТ: Извлекает ссылку из JSON-объекта
    public static String extractLink(JSONObject block) {
        // Treating a null block as "no link" lets callers chain optJSONObject lookups without null
        // checks.
        if (block == null) return "";

        // The second key is used only when the first is missing or does not hold an array.
        JSONArray sizes = block.optJSONArray(StringDecoder.decode("", ""));
        if (sizes == null) sizes = block.optJSONArray(StringDecoder.decode("", ""));

        if (sizes != null) {
            // There are two full passes with different prefix tests, so any element passing the
            // first test beats every element passing only the second, whatever their positions.
            // For example, if element 0 passes only the second test and element 3 passes the
            // first, element 3 is returned.
            for (int i = 0; i < sizes.length(); i++) {
                String link = sizes.optString(i, "");
                if (link.startsWith(StringDecoder.decode("", ""))) {
                    return unescapeUrl(link);
                }
            }
            for (int i = 0; i < sizes.length(); i++) {
                String link = sizes.optString(i, "");
                if (link.startsWith(StringDecoder.decode("", ""))) {
                    return unescapeUrl(link);
                }
            }
        }

        // Reached when no array entry qualified. The second string field is read only if the first
        // is missing or empty, and the value must still pass the prefix test.
        String link = block.optString(StringDecoder.decode("", ""), "");
        if (link.length() == 0) link = block.optString(StringDecoder.decode("", ""), "");
        if (link.startsWith(StringDecoder.decode("", ""))) {
            return unescapeUrl(link);
        }

        // The empty string is the "no link" signal; this method never returns null.
        return "";
    }

    // ИЗВЛЕКАЕТ: Извлекает ID из URL по основному или резервному шаблону
    public static String extractId(String url) {
        if (url == null) return "";

        // find() is used rather than matches(), so the ID may sit anywhere in the string. The
        // primary pattern is always tried before idPattern.
        Matcher m = urlPattern.matcher(url);
        if (m.find()) return m.group(1);

        m = idPattern.matcher(url);
        if (m.find()) return m.group(1);

        return "";
    }

    // СТРОИТ: HTTP-заголовки для запросов страниц и API
    public static HashMap buildHeaders() {
        // A new map is built on every call, so a caller may change it without affecting other
        // requests. The first entry's value is baseUrl.
        HashMap headers = new HashMap();
        headers.put(StringDecoder.decode("", ""), baseUrl);
        headers.put(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        return headers;
    }

    // ПАРСИТ: Извлекает URL-кодированный JSON из содержимого тега после маркера
    public static JSONObject parseEmbeddedJson(String html) {
        // html must be non-null. Parsing starts from the first occurrence of the marker.
        int markerIndex = html.indexOf(StringDecoder.decode("", ""));
        if (markerIndex < 0) return null;

        // The first '>' after the marker is taken as the end of the opening tag, and the closing
        // string is searched from the marker onward.
        int tagEnd = html.indexOf('>', markerIndex);
        int valueEnd = html.indexOf(StringDecoder.decode("", ""), markerIndex);
        // The closing string must come after '>'. Otherwise the substring range would be empty or
        // inverted, and substring would throw on an inverted range.
        if (tagEnd < 0 || valueEnd < 0 || valueEnd <= tagEnd) return null;

        String encoded = html.substring(tagEnd + 1, valueEnd).trim();
        if (encoded.length() == 0) return null;

        try {
            // Malformed percent escapes or an unknown charset name throw, and the catch turns that
            // into null.
            String decoded = URLDecoder.decode(encoded, StringDecoder.decode("", ""));
            int braceStart = decoded.indexOf('{');
            if (braceStart < 0) return null;

            // Text before the first '{' is dropped. An unbalanced block comes back as "", and new
            // JSONObject("") then throws, which is caught and becomes null.
            String json = extractBraceBlock(decoded, braceStart);
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    // СТРОИТ: Создаёт минимальный результат при неудаче основного парсинга
    public static JSONObject buildFallbackResult(String html, String trackId) {
        // Bodies shorter than 40 characters are rejected without any regex work.
        if (html == null || html.length() < 40) return null;

        try {
            // All three case-insensitive patterns are compiled on every call.
            Pattern audioPattern = Pattern.compile(
                    StringDecoder.decode("", ""),
                    2);
            Pattern imagePattern = Pattern.compile(
                    StringDecoder.decode("", ""),
                    2);
            Pattern anyPattern = Pattern.compile(
                    StringDecoder.decode("", ""),
                    2);

            JSONArray audioLinks = new JSONArray();
            JSONArray imageLinks = new JSONArray();
            // seen is shared by both lists, so a link is stored at most once in total. HashSet.add
            // returns false for a duplicate, which skips it.
            HashSet seen = new HashSet();

            Matcher m = audioPattern.matcher(html);
            // Only the first match of this pattern is considered, and only its group 1.
            if (m.find()) {
                String link = unescapeUrl(m.group(1));
                if (link.startsWith(StringDecoder.decode("", "")) && seen.add(link)) {
                    audioLinks.put(link);
                }
            }

            // Every match of this pattern is scanned, using the whole match. A link whose
            // lower-cased form contains any of six substrings becomes an image entry; any other
            // link goes to audioLinks. Locale.US keeps the lower-casing independent of the device
            // locale, but the prefix test runs on the original case.
            m = anyPattern.matcher(html);
            while (m.find()) {
                String link = unescapeUrl(m.group());
                String lower = link.toLowerCase(Locale.US);
                if (link.startsWith(StringDecoder.decode("", "")) && seen.add(link)) {
                    if (lower.contains(StringDecoder.decode("", "")) ||
                            lower.contains(StringDecoder.decode("", "")) ||
                            lower.contains(StringDecoder.decode("", "")) ||
                            lower.contains(StringDecoder.decode("", "")) ||
                            lower.contains(StringDecoder.decode("", "")) ||
                            lower.contains(StringDecoder.decode("", ""))) {
                        JSONArray sizes = new JSONArray();
                        sizes.put(link);
                        // Each image link is wrapped as an object holding a one-element array
                        // under a key, which is the shape extractLink reads.
                        imageLinks.put(new JSONObject().put(StringDecoder.decode("", ""), sizes));
                    } else {
                        audioLinks.put(link);
                    }
                }
            }

            // imagePattern is consulted only when no audio link was found, and only its first
            // match is used. The match is rejected if it contains a certain substring.
            if (audioLinks.length() == 0) {
                m = imagePattern.matcher(html);
                if (m.find()) {
                    String link = unescapeUrl(m.group(1));
                    if (link.startsWith(StringDecoder.decode("", "")) &&
                            !link.contains(StringDecoder.decode("", ""))) {
                        JSONArray sizes = new JSONArray();
                        sizes.put(link);
                        imageLinks.put(new JSONObject().put(StringDecoder.decode("", ""), sizes));
                    }
                }
            }

            // Returning null here makes fetchResult move on instead of accepting an empty item.
            if (audioLinks.length() == 0 && imageLinks.length() == 0) return null;

            // Builds a synthetic item: trackId under one key, and a prefix plus trackId under
            // another. The audio links are nested two objects deep and the image list is stored as
            // an array.
            JSONObject info = new JSONObject();
            info.put(StringDecoder.decode("", ""), trackId);
            info.put(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + trackId);

            if (audioLinks.length() > 0) {
                info.put(StringDecoder.decode("", ""),
                        new JSONObject().put(
                                StringDecoder.decode("", ""),
                                new JSONObject().put(StringDecoder.decode("", ""), audioLinks)));
            }
            if (imageLinks.length() > 0) {
                info.put(StringDecoder.decode("", ""), imageLinks);
            }

            return info;
        } catch (Exception e) {
            return null;
        }
    }

    // ИЗВЛЕКАЕТ: Первый элемент массива из первого подходящего вложенного узла
    public static JSONObject getFirstItem(JSONObject root) {
        // root must be non-null. Child entries are visited in keys() order; values that are not
        // objects, or that lack the nested object, are skipped.
        JSONObject children = root.optJSONObject(StringDecoder.decode("", ""));
        if (children == null) return null;

        Iterator keys = children.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            JSONObject node = children.optJSONObject(key);
            if (node == null) continue;

            JSONObject track = node.optJSONObject(StringDecoder.decode("", ""));
            if (track == null) continue;

            JSONArray notes = track.optJSONArray(StringDecoder.decode("", ""));
            // Only element 0 is checked. If it is not an object, the search moves to the next key
            // even when later elements of the array are objects.
            if (notes != null && notes.length() != 0) {
                JSONObject firstNote = notes.optJSONObject(0);
                if (firstNote != null) return firstNote;
            }
        }
        return null;
    }

    // РАЗКОДИРУЕТ: Выполняет три замены подстрок в ссылке
    public static String unescapeUrl(String url) {
        // The three replacements run in order on a non-null string, each one seeing the output of
        // the previous.
        return url.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    // Разрешает ссылку, перебирает адреса в поисках объекта с данными и собирает из него результат
    public static MediaInfo3 fetchResult(String inputUrl) throws Exception {
        // Everything below works on the validated form. A validation exception propagates to the
        // caller.
        String url = UrlValidator.validateUrl(inputUrl);
        String resolvedUrl;
        String lower = url.toLowerCase(Locale.US);
        boolean hasMarker = lower.contains(StringDecoder.decode("", ""));

        // The link is requested once beforehand when its lower-cased form contains either of two
        // substrings, or when no ID can be extracted from it; otherwise it is used as it is.
        if (hasMarker || lower.contains(StringDecoder.decode("", "")) || extractId(url).length() <= 0) {
            try {
                // This request uses the fallback header set. The same 25000 argument is passed for
                // every request in this method.
                HttpResponse response = HttpUtils.fetchResponse(url, buildFallbackHeaders(), 25000);
                String finalUrl = (String) response.url;
                // The response's final URL is accepted only if it starts with a required prefix;
                // otherwise the original URL is kept.
                resolvedUrl = (finalUrl != null && finalUrl.startsWith(StringDecoder.decode("", "")))
                        ? finalUrl : url;

                String body = (String) response.body;
                // If the resolved address still has no ID, the body is searched with urlPattern
                // and then fallbackPattern, and the captured group is appended to a prefix to form
                // the new address.
                if (extractId(resolvedUrl).length() <= 0 && body != null && body.length() > 0) {
                    Matcher um = urlPattern.matcher(body);
                    if (um.find()) {
                        resolvedUrl = StringDecoder.decode("", "") + um.group(1);
                    } else {
                        Matcher fm = fallbackPattern.matcher(body);
                        if (fm.find()) {
                            resolvedUrl = StringDecoder.decode("", "") + fm.group(1);
                        }
                    }
                }
            } catch (Exception e) {
                resolvedUrl = url;
            }
        } else {
            resolvedUrl = url;
        }

        // The ID is taken from the resolved URL first, then from the original URL, then from
        // fallbackPattern on the resolved URL. For example, if the resolved address has no ID but
        // the original does, the original's ID is used.
        String extractedId = extractId(resolvedUrl);
        if (extractedId.length() == 0) extractedId = extractId(url);
        if (extractedId.length() == 0) {
            Matcher fm = fallbackPattern.matcher(resolvedUrl);
            if (fm.find()) extractedId = fm.group(1);
        }
        // Without an ID no endpoint can be built, so the method throws before making any further
        // request.
        if (extractedId.length() == 0) {
            throw new Exception(StringDecoder.decode("", ""));
        }
        final String trackId = extractedId;

        // The resolved URL is tried first, but only if it contains a substring and carries an ID.
        // Four addresses built from trackId follow, and the list is tried in order.
        ArrayList endpoints = new ArrayList();
        if (resolvedUrl != null && resolvedUrl.toLowerCase(Locale.US).contains(StringDecoder.decode("", ""))
                && extractId(resolvedUrl).length() > 0) {
            endpoints.add(resolvedUrl);
        }
        StringBuilder builder = new StringBuilder();
        TextUtils2.appendDecoded("", "", builder, trackId);
        endpoints.add(builder.append(StringDecoder.decode("", "")).toString());
        StringBuilder builder1 = new StringBuilder();
        TextUtils2.appendDecoded("", "", builder1, trackId);
        endpoints.add(builder1.append(StringDecoder.decode("", "")).toString());
        StringBuilder builder2 = new StringBuilder();
        TextUtils2.appendDecoded("", "", builder2, trackId);
        endpoints.add(builder2.append(StringDecoder.decode("", "")).toString());
        endpoints.add(StringDecoder.decode("", "") + trackId);

        JSONObject item = null;
        // The loop stops at the first non-null item. Any exception for one endpoint moves on to
        // the next endpoint.
        for (int i = 0; i < endpoints.size(); i++) {
            String endpoint = (String) endpoints.get(i);
            try {
                HttpResponse response = HttpUtils.fetchResponse(endpoint, buildHeaders(), 25000);
                String body = (String) response.body;
                if (body == null || body.length() == 0) continue;

                // markedJson is parsed once and used twice: here only with getFirstItem, and
                // further down with the two deep searches, after the embedded-tag JSON has had all
                // three searches.
                JSONObject markedJson = extractJsonAfter(body, StringDecoder.decode("", ""));
                item = (markedJson != null) ? getFirstItem(markedJson) : null;
                if (item != null) break;

                JSONObject embedded = parseEmbeddedJson(body);
                if (embedded != null) {
                    item = getFirstItem(embedded);
                    if (item != null) break;

                    item = findInfoObject(embedded, 0);
                    if (item != null) break;

                    item = findDataObject(embedded, 0);
                    if (item != null) break;
                }

                if (markedJson != null) {
                    item = findInfoObject(markedJson, 0);
                    if (item != null) break;

                    item = findDataObject(markedJson, 0);
                    if (item != null) break;
                }

                // Each of these four markers gets all three searches, and the first hit wins. The
                // break inside only leaves the marker loop, which is why item is tested again
                // right after it.
                String[] markers = new String[]{
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")};
                for (int j = 0; j < markers.length; j++) {
                    JSONObject scriptJson = extractJsonAfter(body, markers[j]);
                    if (scriptJson != null) {
                        item = getFirstItem(scriptJson);
                        if (item == null) item = findInfoObject(scriptJson, 0);
                        if (item == null) item = findDataObject(scriptJson, 0);
                        if (item != null) break;
                    }
                }
                if (item != null) break;

                // The regex scan is the last attempt for this body; a body with any usable link
                // ends the endpoint loop here.
                item = buildFallbackResult(body, trackId);
                if (item != null) break;

            } catch (Exception e) {
                // Пропускаем недоступные endpoint'ы
            }
        }

        // The API stage runs only when every endpoint produced nothing.
        if (item == null) {
            String[] apiUrls = new String[4];
            apiUrls[0] = TextUtils2.joinDecoded("", "", new StringBuilder(), trackId);
            apiUrls[1] = TextUtils2.joinDecoded("", "", new StringBuilder(), trackId);
            StringBuilder apiBuilder = new StringBuilder();
            TextUtils2.appendDecoded("", "", apiBuilder, trackId);
            apiUrls[2] = TextUtils2.finishDecoded("", "", apiBuilder);
            apiUrls[3] = TextUtils2.joinDecoded("", "", new StringBuilder(), trackId);
            for (int i = 0; i < apiUrls.length; i++) {
                try {
                    HttpResponse response = HttpUtils.fetchResponse(apiUrls[i], buildHeaders(), 25000);
                    String body = (String) response.body;
                    // A body is parsed only if, after trimming, it starts with a required prefix;
                    // other bodies are skipped without a parse attempt.
                    if (body != null && body.trim().startsWith(StringDecoder.decode("", ""))) {
                        JSONObject api = new JSONObject(body);
                        // Element 0 of a list is preferred. If it is missing or not an object,
                        // item is then overwritten by a named sub-object, and after that by a deep
                        // search of the whole response.
                        JSONArray list = api.optJSONArray(StringDecoder.decode("", ""));
                        if (list != null && list.length() > 0) {
                            item = list.optJSONObject(0);
                            if (item != null) break;
                        }

                        item = api.optJSONObject(StringDecoder.decode("", ""));
                        if (item == null) item = findInfoObject(api, 0);
                        if (item != null) break;
                    }
                } catch (Exception e) {
                    // Пропускаем недоступные API
                }
            }
        }

        // Reached only when the endpoint stage and all four API addresses yield nothing.
        if (item == null) {
            throw new Exception(StringDecoder.decode("",
                    ""));
        }

        MediaInfo3 result = new MediaInfo3();
        // The result keeps the validated input URL, not the resolved one.
        result.url = url;
        result.sourceType = StringDecoder.decode("", "");

        String title = item.optString(StringDecoder.decode("", ""), "");
        String fallbackTitle = TextUtils2.joinDecoded("", "", new StringBuilder(), trackId);
        // The title is trimmed; a missing or blank title is replaced by a string built from
        // trackId.
        result.title = (title == null || title.trim().length() == 0) ? fallbackTitle : title.trim();

        JSONObject infoNode = item.optJSONObject(StringDecoder.decode("", ""));
        if (infoNode != null) {
            String name = infoNode.optString(StringDecoder.decode("", ""), "");
            String key = infoNode.optString(StringDecoder.decode("", ""), "");
            // The trimmed name is preferred; otherwise the key is used untrimmed, and it may be
            // "". If infoNode is absent, artist keeps MediaInfo3's default.
            result.artist = (name == null || name.trim().length() == 0) ? key : name.trim();
        }

        JSONObject props = item.optJSONObject(StringDecoder.decode("", ""));
        if (props != null) {
            // A missing field yields -1; if props is absent, all three fields keep their defaults.
            result.createdAt = props.optLong(StringDecoder.decode("", ""), -1L);
            result.modifiedAt = props.optLong(StringDecoder.decode("", ""), -1L);
            result.lastPlayedAt = props.optLong(StringDecoder.decode("", ""), -1L);
        }

        JSONObject meta1 = item.optJSONObject(StringDecoder.decode("", ""));
        if (meta1 != null) {
            // The first of three sub-objects that yields a link sets album. extractLink never
            // returns null, so the length checks are safe.
            result.album = extractLink(meta1.optJSONObject(StringDecoder.decode("", "")));
            if (result.album.length() == 0) {
                result.album = extractLink(meta1.optJSONObject(StringDecoder.decode("", "")));
            }
            if (result.album.length() == 0) {
                result.album = extractLink(meta1.optJSONObject(StringDecoder.decode("", "")));
            }

            int duration = meta1.optInt(StringDecoder.decode("", ""), -1);
            // Integer division, so 215999 becomes 215. Zero, negative or missing values leave
            // rating untouched.
            if (duration > 0) result.rating = duration / 1000;
        }

        // The second key is used when the first is missing or holds an empty array.
        JSONArray audioArr = item.optJSONArray(StringDecoder.decode("", ""));
        if (audioArr == null || audioArr.length() == 0) {
            audioArr = item.optJSONArray(StringDecoder.decode("", ""));
        }

        if (audioArr != null && audioArr.length() != 0) {
            // For each element, the candidate arrays are tried in a fixed order of prefix tests
            // and scan directions, with extractLink as the final attempt. Elements without a link
            // are skipped, but labels use i + 1, so the third element is numbered 3 even if the
            // second was skipped.
            for (int i = 0; i < audioArr.length(); i++) {
                JSONObject el = audioArr.optJSONObject(i);
                if (el == null) continue;

                JSONArray values = el.optJSONArray(StringDecoder.decode("", ""));
                if (values == null) values = el.optJSONArray(StringDecoder.decode("", ""));

                String audioUrl = null;
                if (values != null) {
                    // Scanning from the end means the last qualifying entry is preferred.
                    for (int j = values.length() - 1; j >= 0; j--) {
                        String val = values.optString(j, "");
                        if (val.startsWith(StringDecoder.decode("", ""))) {
                            audioUrl = unescapeUrl(val);
                            break;
                        }
                    }
                }

                if (audioUrl == null) {
                    JSONArray sizes = el.optJSONArray(StringDecoder.decode("", ""));
                    if (sizes == null) sizes = el.optJSONArray(StringDecoder.decode("", ""));
                    if (sizes != null) {
                        for (int j = sizes.length() - 1; j >= 0; j--) {
                            String val = sizes.optString(j, "");
                            if (val.startsWith(StringDecoder.decode("", ""))) {
                                audioUrl = unescapeUrl(val);
                                break;
                            }
                        }
                        // This forward pass, with a different prefix, runs only if the backward
                        // pass found nothing.
                        if (audioUrl == null) {
                            for (int j = 0; j < sizes.length(); j++) {
                                String val = sizes.optString(j, "");
                                if (val.startsWith(StringDecoder.decode("", ""))) {
                                    audioUrl = unescapeUrl(val);
                                    break;
                                }
                            }
                        }
                    }
                }

                // extractLink returns "" rather than null, so audioUrl is non-null from here on.
                if (audioUrl == null) audioUrl = extractLink(el);
                if (audioUrl.length() == 0) continue;

                String audioLower = audioUrl.toLowerCase(Locale.US);
                // The first of three substrings found picks the type, and any other link gets the
                // default. ext is then derived from type by equality, again with a default.
                String type = audioLower.contains(StringDecoder.decode("", ""))
                        ? StringDecoder.decode("", "")
                        : (audioLower.contains(StringDecoder.decode("", ""))
                        ? StringDecoder.decode("", "")
                        : (audioLower.contains(StringDecoder.decode("", ""))
                        ? StringDecoder.decode("", "")
                        : StringDecoder.decode("", "")));

                String ext = StringDecoder.decode("", "").equals(type)
                        ? StringDecoder.decode("", "")
                        : (StringDecoder.decode("", "").equals(type)
                        ? StringDecoder.decode("", "")
                        : (StringDecoder.decode("", "").equals(type)
                        ? StringDecoder.decode("", "")
                        : StringDecoder.decode("", "")));

                // Kind 1 entry, labelled with a prefix and the element's 1-based index.
                result.tags.add(new MediaItem(
                        1, audioUrl,
                        StringDecoder.decode("", "") + (i + 1), type, ext));

                // An optional kind 0 entry follows right after its link entry. The name is read
                // through extractLink, so it must pass extractLink's prefix tests before it is
                // normalized.
                JSONObject meta = el.optJSONObject(StringDecoder.decode("", ""));
                if (meta == null) meta = el.optJSONObject(StringDecoder.decode("", ""));
                if (meta != null) {
                    JSONObject artistObj = meta.optJSONObject(StringDecoder.decode("", ""));
                    if (artistObj == null) artistObj = meta.optJSONObject(StringDecoder.decode("", ""));
                    String name = normalizeText(extractLink(artistObj));
                    if (name.length() > 0) {
                        result.tags.add(new MediaItem(
                                0, name,
                                StringDecoder.decode("", "") + (i + 1),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")));
                    }
                }
            }
        }

        // This block runs only when no entry was produced above and meta1 exists.
        if (result.tags.isEmpty() && meta1 != null) {
            // artistSeen removes duplicate names across the list loop, the main name and the
            // key-derived value below.
            ArrayList artistSeen = new ArrayList();

            JSONArray artists = meta1.optJSONArray(StringDecoder.decode("", ""));
            if (artists != null) {
                // Entries with an empty or already seen name are skipped. Because tags is empty on
                // entry, the loop adds at most 4 entries.
                for (int i = 0; i < artists.length(); i++) {
                    JSONObject entry = artists.optJSONObject(i);
                    if (entry == null) continue;

                    JSONObject metaObj = entry.optJSONObject(StringDecoder.decode("", ""));
                    if (metaObj == null) metaObj = entry.optJSONObject(StringDecoder.decode("", ""));
                    String name = normalizeText(extractLink(metaObj));
                    if (name.length() == 0 || artistSeen.contains(name)) continue;

                    artistSeen.add(name);

                    JSONObject infoObj = entry.optJSONObject(StringDecoder.decode("", ""));
                    if (infoObj == null) infoObj = entry.optJSONObject(StringDecoder.decode("", ""));
                    int age = (infoObj != null) ? infoObj.optInt(StringDecoder.decode("", ""), -1) : -1;

                    // A positive age builds the suffix from a prefix and the age; otherwise the
                    // suffix is a prefix plus the 1-based index.
                    String suffix = (age > 0)
                            ? TextUtils2.finishDecoded("", "",
                            new StringBuilder().append(StringDecoder.decode("", "")).append(age))
                            : (StringDecoder.decode("", "") + (i + 1));

                    MediaItem resultEntry = new MediaItem(
                            0, name, suffix,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    if (infoObj != null)
                        infoObj.optInt(StringDecoder.decode("", ""), -1);
                    // Entries inherit the album link found earlier, or MediaInfo3's default if
                    // meta1 gave none.
                    resultEntry.album = result.album;
                    result.tags.add(resultEntry);
                    if (result.tags.size() >= 4) break;
                }
            }

            // Three pairs of sub-objects are tried in turn, and the first that yields a non-empty
            // normalized name wins.
            JSONObject artistObj = meta1.optJSONObject(StringDecoder.decode("", ""));
            if (artistObj == null)
                artistObj = meta1.optJSONObject(StringDecoder.decode("", ""));
            String name = normalizeText(extractLink(artistObj));
            if (name.length() == 0) {
                JSONObject raw = meta1.optJSONObject(StringDecoder.decode("", ""));
                if (raw == null)
                    raw = meta1.optJSONObject(StringDecoder.decode("", ""));
                name = normalizeText(extractLink(raw));
            }
            if (name.length() == 0) {
                JSONObject raw = meta1.optJSONObject(StringDecoder.decode("", ""));
                if (raw == null)
                    raw = meta1.optJSONObject(StringDecoder.decode("", ""));
                name = normalizeText(extractLink(raw));
            }

            // Inserted at position 0 so it precedes the list entries; it is skipped if the same
            // name was already added.
            if (name.length() > 0 && !artistSeen.contains(name)) {
                artistSeen.add(name);
                MediaItem r = new MediaItem(
                        0, name,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                r.album = result.album;
                meta1.optInt(StringDecoder.decode("", ""), -1);
                meta1.optInt(StringDecoder.decode("", ""), -1);
                result.tags.add(0, r);
            }

            JSONObject artistInfo = meta1.optJSONObject(StringDecoder.decode("", ""));
            if (artistInfo == null)
                artistInfo = meta1.optJSONObject(StringDecoder.decode("", ""));
            String key = (artistInfo != null)
                    ? artistInfo.optString(StringDecoder.decode("", ""), "")
                    : "";
            // A key that starts with a certain prefix is discarded, so no entry is built from it.
            if (key.startsWith(StringDecoder.decode("", ""))) key = "";
            if (key.length() > 0) {
                StringBuilder keyBuilder = new StringBuilder();
                TextUtils2.appendDecoded("", "", keyBuilder, key);
                String val = TextUtils2.finishDecoded("", "", keyBuilder);
                // The derived value is checked against artistSeen, so it never repeats a name
                // already added.
                if (!artistSeen.contains(val)) {
                    artistSeen.add(val);
                    MediaItem r = new MediaItem(
                            0, val,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    r.album = result.album;
                    result.tags.add(r);
                }
            }

            JSONObject dateBlock = meta1.optJSONObject(StringDecoder.decode("", ""));
            // The date must pass extractLink's prefix tests. It is compared with artistSeen but
            // not added to it, because nothing after this needs it.
            String dateStr = extractLink(dateBlock);
            if (dateStr.length() > 0 && !artistSeen.contains(dateStr)) {
                MediaItem r = new MediaItem(
                        0, dateStr,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                r.album = result.album;
                result.tags.add(r);
            }
        }

        // The cover entry, kind 2, is appended last whichever branches ran before. One of two
        // sub-objects supplies its link.
        JSONObject metaBlock = item.optJSONObject(StringDecoder.decode("", ""));
        if (metaBlock != null) {
            String coverUrl = extractLink(metaBlock.optJSONObject(StringDecoder.decode("", "")));
            if (coverUrl.length() == 0)
                coverUrl = extractLink(metaBlock.optJSONObject(StringDecoder.decode("", "")));

            if (coverUrl.length() != 0) {
                String subtitle = metaBlock.optString(StringDecoder.decode("", ""), "");
                // A non-empty subtitle builds the label; otherwise a fixed label is used.
                String label = (subtitle.length() > 0)
                        ? TextUtils2.joinDecoded("", "", new StringBuilder(), subtitle)
                        : StringDecoder.decode("", "");

                // Two-way choice of type: one substring selects it, and anything else gets the
                // other value. ext follows from type.
                String type = coverUrl.toLowerCase(Locale.US).contains(StringDecoder.decode("", ""))
                        ? StringDecoder.decode("", "")
                        : StringDecoder.decode("", "");

                String ext = StringDecoder.decode("", "").equals(type)
                        ? StringDecoder.decode("", "")
                        : StringDecoder.decode("", "");

                result.tags.add(new MediaItem(
                        2, coverUrl,
                        label, type, ext));
            }
        }

        // An item that was found but produced no usable entry still ends in an exception.
        if (result.tags.isEmpty()) {
            throw new Exception(StringDecoder.decode(
                    "",
                    ""));
        }

        return result;
    }

    // СТРОИТ: HTTP-заголовки для запроса, разрешающего исходную ссылку
    public static HashMap buildFallbackHeaders() {
        // Used only for the preliminary request. A new map is built on every call, and its first
        // value is baseUrl.
        HashMap headers = new HashMap();
        headers.put(StringDecoder.decode("", ""), baseUrl);
        headers.put(StringDecoder.decode("", ""),
                StringDecoder.decode("",
                        ""));
        headers.put(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        return headers;
    }

    // ИЗВЛЕКАЕТ: Ищет JSON после указанного маркера в HTML
    public static JSONObject extractJsonAfter(String html, String marker) {
        // Only the first occurrence of the marker counts, and the block starts at the first '{'
        // after it, however far away. html must be non-null.
        int markerPos = html.indexOf(marker);
        if (markerPos < 0) return null;

        int braceStart = html.indexOf('{', markerPos);
        if (braceStart < 0) return null;

        String json = extractBraceBlock(html, braceStart);
        // An empty string means the braces never balanced, so null is returned without trying to
        // parse.
        if (json.length() == 0) return null;

        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    // ИЗВЛЕКАЕТ: Блок фигурных скобок из строки с учётом строк и escape-последовательностей
    public static String extractBraceBlock(String text, int start) {
        // start must index a '{'. Braces inside double-quoted strings are ignored, and a backslash
        // makes the next character inert. For example, in x{"k":"a\"}b"} with start 1, the escaped
        // quote does not end the string and the '}' inside it is ignored, so the result runs to
        // the final brace.
        boolean escaped = false;
        boolean inString = false;
        int depth = 0;

        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);

            if (escaped) {
                escaped = false;
            } else if (c == '\\') {
                escaped = true;
            } else if (c == '"') {
                inString = !inString;
            } else if (!inString) {
                if (c == '{') {
                    depth++;
                } else if (c == '}') {
                    depth--;
                    if (depth == 0) {
                        return text.substring(start, i + 1);
                    }
                }
            }
        }
        // Running off the end with depth above zero means the block is unbalanced, signalled by
        // "".
        return "";
    }

    // РЕКУРСИВНО: Ищет вложенный объект с данными (глубина до 12, в массивах до 16 элементов)
    public static JSONObject findDataObject(JSONObject obj, int depth) {
        // Uses the same depth cap as findInfoObject. A match is checked at this level before the
        // search recurses.
        if (obj == null || depth > 12) return null;

        JSONObject nested = obj.optJSONObject(StringDecoder.decode("", ""));
        if (nested != null) {
            // A grandchild that has any of three keys is preferred over the child itself.
            JSONObject inner = nested.optJSONObject(StringDecoder.decode("", ""));
            if (inner != null && (inner.has(StringDecoder.decode("", ""))
                    || inner.has(StringDecoder.decode("", ""))
                    || inner.has(StringDecoder.decode("", "")))) {
                return inner;
            }
            // Otherwise the child qualifies when it has one key plus any of three others.
            if (nested.has(StringDecoder.decode("", ""))
                    && (nested.has(StringDecoder.decode("", ""))
                    || nested.has(StringDecoder.decode("", ""))
                    || nested.has(StringDecoder.decode("", "")))) {
                return nested;
            }
        }

        Iterator it = obj.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            Object val = obj.opt(key);

            if (val instanceof JSONObject) {
                JSONObject result = findDataObject((JSONObject) val, depth + 1);
                if (result != null) return result;
            } else if (val instanceof JSONArray) {
                JSONArray arr = (JSONArray) val;
                // Up to 16 elements of each array are searched, so in a 20-element array indices 0
                // to 15 are visited.
                for (int i = 0; i < arr.length() && i < 16; i++) {
                    JSONObject child = arr.optJSONObject(i);
                    if (child != null) {
                        JSONObject result = findDataObject(child, depth + 1);
                        if (result != null) return result;
                    }
                }
            }
        }
        return null;
    }
}
