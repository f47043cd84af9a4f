/*
 * Collects downloadable file links for an input and returns them as a MediaInfo3 whose tags list
 * holds one MediaItem per link. searchByTitle posts a query to five endpoints, trying two request
 * bodies at each, and scrapes links from the returned HTML through parseHtmlResults and
 * addUniqueLink. fetchSubtitles loads a page and pulls an id, a query parameter and name/value
 * attributes out of it. It then queries a JSON API across mirror hosts and id variants, and
 * resolves a direct link per item when one is needed. searchApi reads one JSON list directly, and
 * all three pass items through addResult and use hasResults to decide success, while
 * fetchSubtitles also updates the volatile statics lastSource and lastUrl.
 */
package unnamed;

import android.content.Context;

import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class SubtitleFetcher {

    /**
     * Path fragment passed to TextBuilder.appendTo after the host, both when fetchSubtitles builds
     * the list request and when it builds the per-file link request.
     */
    public static final String apiBase = StringDecoder.decode(
            "", "");

    static {
        StringDecoder.decode("", "");
    }

    /**
     * Fallback hosts for fetchSubtitles: the page's own scheme and host are tried first, then each
     * of these that is not already listed; hosts[0] replaces the page host when the page URL
     * cannot be parsed.
     */
    public static final String[] hosts = {
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
    };

    /**
     * Second of the three patterns extractId tries, reached only when idPattern finds nothing;
     * group 1 is taken as the id.
     */
    public static final Pattern altIdPattern = Pattern.compile(
            StringDecoder.decode("", ""),
            Pattern.CASE_INSENSITIVE);

    /**
     * Tried last by extractId, only when neither idPattern nor altIdPattern finds a match; group 1
     * is the id.
     */
    public static final Pattern secondIdPattern = Pattern.compile(
            StringDecoder.decode("", ""),
            Pattern.CASE_INSENSITIVE);

    /**
     * Tried first by extractId, so a match here wins even when the other two patterns would also
     * match.
     */
    public static final Pattern idPattern = Pattern.compile(
            StringDecoder.decode("", ""),
            Pattern.CASE_INSENSITIVE);

    public static final Pattern linkPattern = Pattern.compile(
            StringDecoder.decode("", ""),
            Pattern.CASE_INSENSITIVE);

    /**
     * Group 1 of its first match in the page is the query parameter that fetchSubtitles adds to
     * both API URLs; with no match, that parameter is left out.
     */
    public static final Pattern queryParamPattern = Pattern.compile(
            StringDecoder.decode("", ""),
            Pattern.CASE_INSENSITIVE);

    /**
     * Group 1 is an attribute name, lowercased to form the map key, and group 2 is its value;
     * fetchSubtitles keeps only the first value seen for each name.
     */
    public static final Pattern attributePattern = Pattern.compile(
            StringDecoder.decode("", ""),
            Pattern.CASE_INSENSITIVE);

    /**
     * Latest cookie seen by fetchSubtitles, taken from the stored config value, the page response
     * or a JSON API response; it is written only with non-empty values, and volatile makes each
     * write visible across threads.
     */
    public static volatile String lastSource = "";
    /**
     * Set to the final page URL only when that URL starts with a fixed prefix; otherwise it keeps
     * its previous value.
     */
    public static volatile String lastUrl = "";

    /**
     * Gets a token from a fixed page, then posts the query to five endpoints in order, making up
     * to two attempts at each, and returns the first parse that yields links. Failures in any
     * request are swallowed so the loop moves on; it throws only when every endpoint and body
     * produced no links.
     */
    public static MediaInfo3 searchByTitle(String query) throws Exception {
        // The shared headers below are built from this base before base is reassigned to each
        // endpoint inside the loop.
        String base = StringDecoder.decode("", "");
        HashMap headers = HttpUtils.defaultHeaders();
        headers.put(StringDecoder.decode("", ""),
                TextBuilder.newBuilder(base).append(StringDecoder.decode("", "")).toString());
        headers.put(StringDecoder.decode("", ""), base);
        headers.put(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        headers.put(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        String pageToken = "";
        try {
            // The token request uses fresh default headers, not the map just built. Any failure
            // leaves pageToken empty, and the posts still go ahead without it.
            HttpResponse response = HttpUtils.fetchResponse(base + StringDecoder.decode("", ""), HttpUtils.defaultHeaders(), 25000);
            if ((String) response.body != null) {
                Matcher matcher = Pattern.compile(
                        StringDecoder.decode("", ""),
                        Pattern.CASE_INSENSITIVE).matcher((String) response.body);
                // Only group 1 of the first match is kept as the token.
                if (matcher.find()) {
                    pageToken = matcher.group(1);
                }
            }
        } catch (Exception ignored) {
        }
        StringBuilder builder = new StringBuilder();
        // The form body holds the encoded query twice around a fixed separator; the charset names
        // come from TextBuilder.separator, which is also handed the builder, and from
        // StringDecoder.
        String formBody = builder.append(URLEncoder.encode(query, TextBuilder.separator("", "", builder, "", ""))).append(StringDecoder.decode("", "")).append(URLEncoder.encode(query, StringDecoder.decode("", ""))).toString();
        // The token is appended in the same two-copy pattern only when one was scraped, so an
        // empty token adds nothing to the body.
        if (pageToken.length() > 0) {
            StringBuilder builder2 = TextBuilder.newBuilder(formBody);
            formBody = builder2.append(URLEncoder.encode(pageToken, TextBuilder.separator("", "", builder2, "", ""))).append(StringDecoder.decode("", "")).append(URLEncoder.encode(pageToken, StringDecoder.decode("", ""))).toString();
        }
        StringBuilder builder3 = new StringBuilder();
        // The alternative body is the raw query with two substring replacements, finished by
        // TextBuilder.toText.
        String plainBody = TextBuilder.toText("", "",
                builder3.append(query.replace(TextBuilder.separator("", "", builder3, "", ""), StringDecoder.decode("", ""))
                        .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))));
        // Five endpoint URLs, each built from base; the loop below indexes 0 to 4 directly, so the
        // array must keep exactly five entries.
        String[] endpoints = {
                TextBuilder.toText("", "", TextBuilder.newBuilder(base)),
                TextBuilder.toText("", "", TextBuilder.newBuilder(base)),
                TextBuilder.toText("", "", TextBuilder.newBuilder(base)),
                TextBuilder.toText("", "", TextBuilder.newBuilder(base)),
                TextBuilder.toText("", "", TextBuilder.newBuilder(base))
        };
        for (int i = 0; i < 5; i++) {
            base = endpoints[i];
            // Indexed by attempt: attempt 0 posts formBody and attempt 1 posts plainBody.
            String[] bodies = {formBody, plainBody};
            MediaInfo3 info = null;
            int attempt = 0;
            // Runs at most twice; a parse that yields links breaks out early, so the second body
            // is not sent.
            while (true) {
                if (attempt >= 2) {
                    break;
                }
                try {
                    // Copied per attempt so the attempt-specific header, whose value differs
                    // between attempt 0 and attempt 1, never lands in the shared map.
                    HashMap requestHeaders = new HashMap(headers);
                    requestHeaders.put(StringDecoder.decode("", ""),
                            attempt == 0 ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                    HttpResponse response2 = HttpUtils.postBody(base, bodies[attempt], requestHeaders, 25000);
                    // Null or empty bodies skip parsing, but the attempt counter still advances to
                    // the next body.
                    if (response2 != null && (String) response2.body != null && ((String) response2.body).length() != 0) {
                        info = parseHtmlResults((String) response2.body, query);
                        // A parse with no links does not end the loop; the other body is still
                        // tried.
                        if (hasResults(info)) {
                            break;
                        }
                    }
                } catch (Exception ignored) {
                }
                attempt++;
            }
            // info holds the last parse made for this endpoint; when it is null or empty, the next
            // endpoint is tried.
            if (hasResults(info)) {
                return info;
            }
        }
        // Reached only after all five endpoints failed with both bodies.
        throw new Exception(StringDecoder.decode("", ""));
    }

    /**
     * Fetches localizedLanguage as a URL, finds an id for it and returns the files the API lists
     * for that id, with region added to the request when it is non-empty. Any throwable, checked
     * or not, leaves through sneakyThrow unchanged, even though the method declares no throws
     * clause.
     */
    public static MediaInfo3 fetchSubtitles(String localizedLanguage, String region) {
        try {
            // The id is sought first in the input URL, then in the URL after redirects
            // (response.url), then in the page body.
            String targetTitleId = extractId(localizedLanguage);
            HttpResponse response = HttpUtils.fetchResponse(localizedLanguage, newBaseParams(), 25000);
            // Null body and null cookie become empty strings, so the length checks below need no
            // null guard.
            String page = (String) response.body != null ? (String) response.body : "";
            String cookie = response.cookie != null ? response.cookie : "";
            if (targetTitleId.length() == 0) {
                targetTitleId = extractId((String) response.url != null ? (String) response.url : "");
            }
            String resolvedId = targetTitleId;
            if (resolvedId.length() == 0) {
                // Last resort: group 1 of the first match of the pattern from
                // TextBuilder.findMatch, run over the page text.
                Matcher matcher = TextBuilder.findMatch("", "", page);
                if (matcher.find()) {
                    resolvedId = matcher.group(1);
                }
            }
            // With no id from the input URL, the final URL or the page, there is nothing to query,
            // so this fails before any API call.
            if (resolvedId.length() == 0) {
                throw new Exception(StringDecoder.decode(
                        "",
                        ""));
            }
            Matcher paramMatcher = queryParamPattern.matcher(page);
            String queryParam = paramMatcher.find() ? paramMatcher.group(1) : "";
            HashMap<String, String> attributeMap = new HashMap<>();
            Matcher attrMatcher = attributePattern.matcher(page);
            // When a name appears more than once, the first occurrence in page order wins. Keys
            // are lowercased with Locale.US, so names on the page that differ only in case share
            // one entry.
            while (attrMatcher.find()) {
                String key = attrMatcher.group(1).toLowerCase(Locale.US);
                if (!attributeMap.containsKey(key)) {
                    attributeMap.put(attrMatcher.group(1).toLowerCase(Locale.US), attrMatcher.group(2));
                }
            }
            // A non-empty stored config value overrides the cookie from the page response.
            String stored = getStoredValue(StringDecoder.decode(
                    "",
                    ""));
            if (stored.length() != 0) {
                cookie = stored;
            }
            if (cookie.length() > 0) {
                lastSource = cookie;
            }
            if ((String) response.url != null && ((String) response.url).startsWith(StringDecoder.decode("", ""))) {
                lastUrl = (String) response.url;
            }
            // pageUrl may be null; new URL then throws, and the catch falls back to hosts[0].
            String pageUrl = (String) response.url;
            String baseUrlFromPage;
            try {
                URL urlObj = new URL(pageUrl);
                baseUrlFromPage = urlObj.getProtocol() +
                        StringDecoder.decode("", "") +
                        urlObj.getHost();
            } catch (Exception ignored) {
                baseUrlFromPage = hosts[0];
            }
            // Ordered host list without duplicates: the page host comes first, then each fallback
            // not already present. If the page host equals one of the fallbacks, the list has five
            // entries, not six.
            ArrayList<String> mirrorHosts = new ArrayList<>();
            mirrorHosts.add(baseUrlFromPage);
            for (int i = 0; i < hosts.length; i++) {
                if (!mirrorHosts.contains(hosts[i])) {
                    mirrorHosts.add(hosts[i]);
                }
            }
            // Default host for the per-file requests; it is replaced by whichever host answered
            // the list request successfully.
            String baseUrl = mirrorHosts.get(0);
            String withPrefix;
            // If the id starts with a fixed prefix, the variant is the id without its first
            // character; otherwise TextBuilder.joinWith builds the variant around the id.
            if (resolvedId.startsWith(StringDecoder.decode("", ""))) {
                withPrefix = resolvedId.substring(1);
            } else {
                withPrefix = TextBuilder.joinWith("", "", new StringBuilder(), resolvedId);
            }
            // Only the original id is tried when both forms are equal or the variant is shorter
            // than 4 characters. For example, a 4-character id that loses its first character
            // leaves 3, so only the original is used.
            String[] idVariants = withPrefix.equals(resolvedId) || withPrefix.length() < 4
                    ? new String[]{resolvedId}
                    : new String[]{resolvedId, withPrefix};
            JSONObject jsonResponse = null;
            String errMsg = "";
            // Hosts form the outer loop and id variants the inner one, so both variants are tried
            // on a host before the next host; both loops stop as soon as jsonResponse is set.
            for (int i = 0; i < mirrorHosts.size() && jsonResponse == null; i++) {
                for (int j = 0; j < idVariants.length && jsonResponse == null; j++) {
                    String currentHost = mirrorHosts.get(i);
                    String currentId = idVariants[j];
                    StringBuilder urlBuilder = TextBuilder.newBuilder(currentHost);
                    urlBuilder.append(StringDecoder.decode("", ""));
                    TextBuilder.appendTo(urlBuilder, apiBase, "", "");
                    JSONObject result = null;
                    try {
                        urlBuilder.append(StringDecoder.decode("", ""));
                        urlBuilder.append(URLEncoder.encode(currentId, StringDecoder.decode("", "")));
                        // Optional parts are added only when present: the query parameter when
                        // scraped, the region when non-empty, and each attribute pair only when
                        // both of its values exist.
                        if (queryParam.length() > 0) {
                            urlBuilder.append(StringDecoder.decode("", ""));
                            urlBuilder.append(URLEncoder.encode(queryParam, StringDecoder.decode("", "")));
                        }
                        if (region != null && region.length() > 0) {
                            urlBuilder.append(StringDecoder.decode("", ""));
                            urlBuilder.append(URLEncoder.encode(region, StringDecoder.decode("", "")));
                        }
                        String attrFirst = attributeMap.get(StringDecoder.decode("", ""));
                        String attrSecond = attributeMap.get(StringDecoder.decode("", ""));
                        if (attrFirst != null && attrSecond != null) {
                            urlBuilder.append(StringDecoder.decode("", ""));
                            urlBuilder.append(URLEncoder.encode(attrFirst, StringDecoder.decode("", "")));
                            urlBuilder.append(StringDecoder.decode("", ""));
                            urlBuilder.append(URLEncoder.encode(attrSecond, StringDecoder.decode("", "")));
                        }
                        String attrThird = attributeMap.get(StringDecoder.decode("", ""));
                        String attrFourth = attributeMap.get(StringDecoder.decode("", ""));
                        if (attrThird != null && attrFourth != null) {
                            urlBuilder.append(StringDecoder.decode("", ""));
                            urlBuilder.append(URLEncoder.encode(attrThird, StringDecoder.decode("", "")));
                            urlBuilder.append(StringDecoder.decode("", ""));
                            urlBuilder.append(URLEncoder.encode(attrFourth, StringDecoder.decode("", "")));
                        }
                    } catch (Exception ignored) {
                        // An encoding failure skips this host and variant pair without sending a
                        // request.
                        continue;
                    }
                    HashMap apiHeaders = newBaseParams();
                    apiHeaders.put(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    // The header under refererKey is the current host followed by currentId.
                    String refererKey = StringDecoder.decode("", "");
                    StringBuilder refBuilder = TextBuilder.newBuilder(currentHost);
                    // A leading separator is dropped from currentId for this header only, and only
                    // when characters remain after it; the URL above was already built with the
                    // unchanged id.
                    if (currentId.startsWith(TextBuilder.separator("", "", refBuilder, "", "")) && currentId.length() > 1) {
                        currentId = currentId.substring(1);
                    }
                    refBuilder.append(currentId);
                    apiHeaders.put(refererKey, refBuilder.toString());
                    if (cookie.length() > 0) {
                        apiHeaders.put(StringDecoder.decode("", ""), cookie);
                    }
                    try {
                        // Any network or JSON failure leaves result null. That counts as no
                        // answer, so the loop continues without touching errMsg.
                        HttpResponse response4 = HttpUtils.fetchResponse(urlBuilder.toString(), apiHeaders, 25000);
                        // Only a body that starts with a fixed prefix after trimming is parsed as
                        // JSON, and a cookie is recorded only from such a response.
                        if ((String) response4.body != null && ((String) response4.body).trim().startsWith(StringDecoder.decode("", ""))) {
                            if (response4.cookie != null && response4.cookie.length() > 0) {
                                lastSource = response4.cookie;
                            }
                            result = new JSONObject((String) response4.body);
                        }
                    } catch (Exception ignored) {
                    }
                    if (result != null) {
                        // A missing code reads as -1, which falls into the generic error branch.
                        int code = result.optInt(StringDecoder.decode("", ""), -1);
                        // Success needs code 0 and an array under the list key. Code 0 without
                        // that array sets errMsg to an empty string.
                        if (code == 0 && result.optJSONArray(StringDecoder.decode("", "")) != null) {
                            baseUrl = mirrorHosts.get(i);
                            jsonResponse = result;
                        } else {
                            // Known codes are grouped into fixed messages, each with the code
                            // appended; for example, 9019 takes the second group and 460020 the
                            // third. errMsg keeps only the most recent failure across all
                            // attempts.
                            String errorMsg = "";
                            if (code == 0) {
                                errorMsg = "";
                            } else if (code == -9 || code == 105) {
                                errorMsg = TextBuilder.toText("", "", new StringBuilder().append(StringDecoder.decode("", "")).append(code));
                            } else if (code == -12 || code == 9019) {
                                errorMsg = TextBuilder.toText("", "", new StringBuilder().append(StringDecoder.decode("", "")).append(code));
                            } else if (code == 400310 || code == 400141 || code == 460020) {
                                errorMsg = TextBuilder.toText("", "", new StringBuilder().append(StringDecoder.decode("", "")).append(code));
                            } else if (code == -6 || code == 2) {
                                errorMsg = TextBuilder.toText("", "", new StringBuilder().append(StringDecoder.decode("", "")).append(code));
                            } else {
                                errorMsg = TextBuilder.toText("", "", new StringBuilder().append(StringDecoder.decode("", "")).append(code));
                            }
                            errMsg = errorMsg;
                        }
                    }
                }
            }
            // Throws the latest error message, or a fixed message when no attempt produced one.
            if (jsonResponse == null) {
                throw new Exception(errMsg.length() > 0 ? errMsg : StringDecoder.decode("", ""));
            }
            // Not null here, since a response was accepted only when it held this array.
            JSONArray listArray = jsonResponse.optJSONArray(StringDecoder.decode("", ""));
            MediaInfo3 result = new MediaInfo3();
            result.url = localizedLanguage;
            result.sourceType = StringDecoder.decode("", "");
            result.title = StringDecoder.decode("", "");
            // Counts items rejected by isBlank, so the final error can report how many were
            // skipped.
            int skippedCount = 0;
            for (int i = 0; i < listArray.length(); i++) {
                JSONObject item = listArray.optJSONObject(i);
                if (item != null) {
                    // An item is skipped when either of two fields holds a value that isBlank
                    // accepts. A missing field does not skip it, because opt returns null and
                    // isBlank returns false for null.
                    if (isBlank(item.opt(StringDecoder.decode("", ""))) || isBlank(item.opt(StringDecoder.decode("", "")))) {
                        skippedCount++;
                    } else {
                        // First non-empty value of two candidate fields; it is used as-is only
                        // when it starts with the required prefix.
                        String directUrl = getFirstString(item, new String[]{
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                        });
                        if (directUrl.length() == 0 || !directUrl.startsWith(StringDecoder.decode("", ""))) {
                            String fileUrl = getFirstString(item, new String[]{
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "")
                            });
                            // Without a file field, no lookup is made and directUrl keeps whatever
                            // the item supplied.
                            if (fileUrl.length() > 0) {
                                // Asks the API for a direct link to the file; an empty link means none was found.
                                resolve:
                                {
                                    // All four attribute values must exist; otherwise the request
                                    // is skipped and control reaches the line that clears
                                    // directUrl.
                                    String paramFirst = attributeMap.get(StringDecoder.decode("", ""));
                                    String paramSecond = attributeMap.get(StringDecoder.decode("", ""));
                                    String paramThird = attributeMap.get(StringDecoder.decode("", ""));
                                    String paramFourth = attributeMap.get(StringDecoder.decode("", ""));
                                    if (paramFirst != null && paramSecond != null && paramThird != null && paramFourth != null) {
                                        // Built on baseUrl, which is the host that answered the
                                        // list request, not necessarily the page host.
                                        StringBuilder sigUrlBuilder = TextBuilder.newBuilder(baseUrl);
                                        sigUrlBuilder.append(StringDecoder.decode("", ""));
                                        TextBuilder.appendTo(sigUrlBuilder, apiBase, "", "");
                                        try {
                                            if (queryParam != null && queryParam.length() > 0) {
                                                sigUrlBuilder.append(StringDecoder.decode("", ""));
                                                sigUrlBuilder.append(URLEncoder.encode(queryParam, StringDecoder.decode("", "")));
                                            }
                                            // paramFirst is appended twice, and the file field is
                                            // wrapped between two fixed strings before it is
                                            // encoded.
                                            sigUrlBuilder.append(StringDecoder.decode("", ""))
                                                    .append(URLEncoder.encode(paramFirst, StringDecoder.decode("", "")))
                                                    .append(StringDecoder.decode("", ""))
                                                    .append(URLEncoder.encode(paramSecond, StringDecoder.decode("", "")))
                                                    .append(StringDecoder.decode("", ""))
                                                    .append(URLEncoder.encode(paramFirst, StringDecoder.decode("", "")))
                                                    .append(StringDecoder.decode("", ""))
                                                    .append(URLEncoder.encode(paramThird, StringDecoder.decode("", "")))
                                                    .append(StringDecoder.decode("", ""))
                                                    .append(URLEncoder.encode(paramFourth, StringDecoder.decode("", "")))
                                                    .append(StringDecoder.decode("", ""))
                                                    .append(URLEncoder.encode(StringDecoder.decode("", "") + fileUrl + StringDecoder.decode("", ""), StringDecoder.decode("", "")));
                                            HashMap sigHeaders = newBaseParams();
                                            sigHeaders.put(StringDecoder.decode("", ""),
                                                    StringDecoder.decode("", ""));
                                            sigHeaders.put(StringDecoder.decode("", ""),
                                                    TextBuilder.newBuilder(baseUrl).append(StringDecoder.decode("", "")).toString());
                                            if (cookie.length() > 0) {
                                                sigHeaders.put(StringDecoder.decode("", ""), cookie);
                                            }
                                            HttpResponse sigResponse = HttpUtils.fetchResponse(sigUrlBuilder.toString(), sigHeaders, 25000);
                                            // Requires a body, a status below 400 and a JSON-like
                                            // start after trimming; anything else falls through to
                                            // the clearing line.
                                            if ((String) sigResponse.body != null && sigResponse.statusCode < 400 && ((String) sigResponse.body).trim().startsWith(StringDecoder.decode("", ""))) {
                                                JSONObject sigResult = new JSONObject((String) sigResponse.body);
                                                String directField = sigResult.optString(StringDecoder.decode("", ""), "");
                                                // A direct field with the required prefix is used
                                                // after one substring replacement, and breaking out
                                                // of resolve skips the clearing line.
                                                if (directField.startsWith(StringDecoder.decode("", ""))) {
                                                    directUrl = directField.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                                    break resolve;
                                                } else {
                                                    // Otherwise the first array entry whose URL field
                                                    // has the prefix is taken, and later entries are
                                                    // ignored.
                                                    JSONArray urlsArray = sigResult.optJSONArray(StringDecoder.decode("", ""));
                                                    if (urlsArray != null) {
                                                        for (int k = 0; k < urlsArray.length(); k++) {
                                                            JSONObject proxyItem = urlsArray.optJSONObject(k);
                                                            if (proxyItem != null) {
                                                                String proxyUrl = getFirstString(proxyItem, new String[]{
                                                                        StringDecoder.decode("", ""),
                                                                        StringDecoder.decode("", "")
                                                                });
                                                                if (proxyUrl.startsWith(StringDecoder.decode("", ""))) {
                                                                    directUrl = proxyUrl;
                                                                    break resolve;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    // Reached only when every path above failed to produce a link;
                                    // it clears whatever directUrl held, so the check below
                                    // rejects this item.
                                    directUrl = "";
                                }
                            }
                        }
                        // Only links with the required prefix become results.
                        if (directUrl.length() != 0 && directUrl.startsWith(StringDecoder.decode("", ""))) {
                            String fileName = getFirstString(item, new String[]{
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "")
                            });
                            // Size is -1 when no positive value is found.
                            long fileSize = getPositiveLong(item, new String[]{
                                    StringDecoder.decode("", "")
                            });
                            // extractFileName reduces the chosen field to its last path segment,
                            // or to a fixed default name when it is empty.
                            addResult(result, directUrl, extractFileName(fileName), fileSize);
                        }
                    }
                }
            }
            // Separates items skipped as blank from having nothing usable at all; for example, 3
            // skipped items and no results give a message ending in 3.
            if (!hasResults(result)) {
                if (skippedCount > 0) {
                    throw new Exception(TextBuilder.toText("", "",
                            new StringBuilder().append(StringDecoder.decode("", ""))
                                    .append(skippedCount)));
                }
                throw new Exception(StringDecoder.decode("", ""));
            }
            // With exactly one file, the title becomes that file's URL with any short extension
            // removed by stripExtension.
            if (result.tags.size() == 1) {
                result.title = stripExtension(((MediaItem) result.tags.get(0)).url);
            }
            return result;
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged; the throw inside sneakyThrow means this
            // statement never returns.
            throw sneakyThrow(th);
        }
    }

    /**
     * URL-encodes param and query around a fixed separator, fetches the result and turns the JSON
     * list into results. It throws when the body is missing or does not look like JSON, when
     * neither list key is present, or when no item yields a prefixed URL.
     */
    public static MediaInfo3 searchApi(String query, String param) throws Exception {
        StringBuilder builder = new StringBuilder();
        String requestUrl = builder.append(URLEncoder.encode(param, TextBuilder.separator("", "", builder, "", "")))
                .append(StringDecoder.decode("", ""))
                .append(URLEncoder.encode(query, StringDecoder.decode("", ""))).toString();
        HashMap headers = HttpUtils.defaultHeaders();
        headers.put(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        HttpResponse response = HttpUtils.fetchResponse(requestUrl, headers, 25000);
        if ((String) response.body == null || !((String) response.body).trim().startsWith(StringDecoder.decode("", ""))) {
            throw new Exception(StringDecoder.decode("", ""));
        }
        JSONObject jsonObject = new JSONObject((String) response.body);
        // Two list keys are tried in order; the second is used only when the first is absent or
        // not an array.
        JSONArray dataArray = jsonObject.optJSONArray(StringDecoder.decode("", ""));
        if (dataArray == null) {
            dataArray = jsonObject.optJSONArray(StringDecoder.decode("", ""));
        }
        if (dataArray == null) {
            throw new Exception(StringDecoder.decode("", ""));
        }
        MediaInfo3 result = new MediaInfo3();
        result.url = query;
        result.sourceType = StringDecoder.decode("", "");
        result.title = StringDecoder.decode("", "");
        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject itemObj = dataArray.optJSONObject(i);
            if (itemObj != null) {
                // Unlike fetchSubtitles, items rejected by isBlank are dropped without being
                // counted.
                if (!isBlank(itemObj.opt(StringDecoder.decode("", ""))) && !isBlank(itemObj.opt(StringDecoder.decode("", "")))) {
                    // Six candidate fields in priority order. The first non-empty one is taken
                    // even if a later field would carry the required prefix, and a value without
                    // the prefix drops the item.
                    String urlStr = getFirstString(itemObj, new String[]{
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                    });
                    if (urlStr.length() != 0 && urlStr.startsWith(StringDecoder.decode("", ""))) {
                        String nameStr = getFirstString(itemObj, new String[]{
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                        });
                        // The second key is read only when the first gives no positive number;
                        // with neither, the size is -1.
                        long size = getPositiveLong(itemObj, new String[]{
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                        });
                        addResult(result, urlStr, extractFileName(nameStr), size);
                    }
                }
            }
        }
        if (!hasResults(result)) {
            throw new Exception(StringDecoder.decode("", ""));
        }
        if (result.tags.size() == 1) {
            result.title = stripExtension(((MediaItem) result.tags.get(0)).url);
        }
        return result;
    }

    /**
     * True only when the trimmed text of obj equals one fixed marker exactly or another fixed
     * marker ignoring case. Null counts as not blank.
     */
    public static boolean isBlank(Object obj) {
        if (obj == null) {
            return false;
        }
        String trimmed = String.valueOf(obj).trim();
        return StringDecoder.decode("", "").equals(trimmed) ||
                StringDecoder.decode("", "").equalsIgnoreCase(trimmed);
    }

    /**
     * Tries three patterns in fixed order and returns group 1 of the first one that finds a match
     * anywhere in input. Null input or no match gives an empty string, which callers treat as not
     * found.
     */
    public static String extractId(String input) {
        if (input == null) {
            return "";
        }
        Matcher primaryMatcher = idPattern.matcher(input);
        if (primaryMatcher.find()) {
            return primaryMatcher.group(1);
        }
        Matcher altMatcher = altIdPattern.matcher(input);
        if (altMatcher.find()) {
            return altMatcher.group(1);
        }
        Matcher secondaryMatcher = secondIdPattern.matcher(input);
        if (secondaryMatcher.find()) {
            return secondaryMatcher.group(1);
        }
        return "";
    }

    /**
     * Scans keys in order and returns the first value above zero, read as a number or parsed from
     * trimmed text. Zero, negatives, missing keys and unparsable text are passed over, and -1
     * means none was found. For example, keys a and b with a set to "0" and b set to " 42 " return
     * 42.
     */
    public static long getPositiveLong(JSONObject jsonObject, String[] keys) {
        for (int i = 0; i < keys.length; i++) {
            long longValue = jsonObject.optLong(keys[i], -1L);
            if (longValue > 0) {
                return longValue;
            }
            // Covers numbers stored as text that optLong did not turn into a positive value; parse
            // failures are ignored.
            String strValue = jsonObject.optString(keys[i], "");
            try {
                long parsedValue = Long.parseLong(strValue.trim());
                if (parsedValue > 0) {
                    return parsedValue;
                }
            } catch (Exception ignored) {
            }
        }
        return -1L;
    }

    /**
     * Returns the first value that is non-empty and not equal to one fixed excluded string, after
     * one substring replacement. Returns an empty string when no key qualifies.
     */
    public static String getFirstString(JSONObject jsonObject, String[] keys) {
        for (int i = 0; i < keys.length; i++) {
            String strValue = jsonObject.optString(keys[i], "");
            if (strValue != null && strValue.length() > 0 && !StringDecoder.decode("", "").equals(strValue)) {
                return strValue.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }
        return "";
    }

    /**
     * Trims input and keeps the text after the last slash. A trailing slash keeps the whole
     * string: "a/b.srt" gives "b.srt", but "a/" stays "a/". Null or empty input gives a fixed
     * default name.
     */
    public static String extractFileName(String input) {
        if (input == null) {
            input = "";
        }
        input = input.trim();
        int slashIndex = input.lastIndexOf('/');
        if (slashIndex >= 0 && slashIndex + 1 < input.length()) {
            input = input.substring(slashIndex + 1);
        }
        if (input.length() == 0) {
            input = StringDecoder.decode("", "");
        }
        return input;
    }

    /**
     * Drops the last dot and what follows when the dot is not first and the suffix, dot included,
     * is at most 6 characters. "movie.srt" gives "movie", while ".srt" and "a.longext" stay
     * unchanged. Null gives a fixed default.
     */
    public static String stripExtension(String input) {
        if (input == null) {
            return StringDecoder.decode("", "");
        }
        int lastDot = input.lastIndexOf('.');
        if (lastDot > 0 && input.length() - lastDot <= 6) {
            return input.substring(0, lastDot);
        }
        return input;
    }

    /**
     * Sorts the lowercased name into type 1 or 2 using two patterns, takes the text after the last
     * dot as the extension, picks a MIME string from it and appends a MediaItem to result.tags.
     * Names matching neither pattern become type 0.
     */
    public static void addResult(MediaInfo3 result, String url, String name, long totalSize) {
        String lowerName = name.toLowerCase(Locale.US);
        int type = 0;
        String extension = StringDecoder.decode("", "");
        String mime = StringDecoder.decode("", "");
        // String.matches must match the whole name, so each pattern has to describe the full name,
        // not just its suffix.
        if (lowerName.matches(StringDecoder.decode("", ""))) {
            type = 1;
            // With no dot, lastIndexOf gives -1, so the whole name becomes the extension.
            extension = lowerName.substring(lowerName.lastIndexOf('.') + 1);
            if (StringDecoder.decode("", "").equals(extension)) {
                mime = StringDecoder.decode("", "");
            } else if (StringDecoder.decode("", "").equals(extension)) {
                mime = StringDecoder.decode("", "");
            } else if (StringDecoder.decode("", "").equals(extension)) {
                mime = StringDecoder.decode("", "");
            } else if (StringDecoder.decode("", "").equals(extension)) {
                mime = StringDecoder.decode("", "");
            } else {
                // Any extension not listed gets this type's fallback MIME string.
                mime = StringDecoder.decode("", "");
            }
        } else if (lowerName.matches(StringDecoder.decode("", ""))) {
            type = 2;
            extension = lowerName.substring(lowerName.lastIndexOf('.') + 1);
            if (StringDecoder.decode("", "").equals(extension) || StringDecoder.decode("", "").equals(extension)) {
                mime = StringDecoder.decode("", "");
            } else if (StringDecoder.decode("", "").equals(extension)) {
                mime = StringDecoder.decode("", "");
            } else if (StringDecoder.decode("", "").equals(extension)) {
                mime = StringDecoder.decode("", "");
            } else if (StringDecoder.decode("", "").equals(extension) || StringDecoder.decode("", "").equals(extension)) {
                mime = StringDecoder.decode("", "");
            } else {
                mime = StringDecoder.decode("", "");
            }
        } else {
            // Type 0 takes an extension only after a non-leading dot followed by 1 to 5
            // characters. "data.bin" gives "bin", while "archive.tarball" keeps the default
            // extension.
            int lastDot = lowerName.lastIndexOf('.');
            if (lastDot > 0 && lastDot + 1 < lowerName.length() && lowerName.length() - lastDot <= 6) {
                extension = lowerName.substring(lastDot + 1);
            }
        }
        // For type 0 the MIME string stays at its default.
        MediaItem mediaItem = new MediaItem(type, url, name, extension, mime);
        result.tags.add(mediaItem);
    }

    /**
     * After two substring replacements on the body, adds group 1 of every match of two link
     * patterns, the second run after the first. seenUrls is shared between them, so a URL found by
     * both is added once. The title is group 1 of the first title match, else a fixed default.
     */
    public static MediaInfo3 parseHtmlResults(String responseBody, String searchKeyword) {
        String body = responseBody.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        MediaInfo3 result = new MediaInfo3();
        result.url = searchKeyword;
        result.sourceType = StringDecoder.decode("", "");
        result.title = StringDecoder.decode("", "");
        HashSet<String> seenUrls = new HashSet<>();
        Matcher directMatcher = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE).matcher(body);
        while (directMatcher.find()) {
            addUniqueLink(result, directMatcher.group(1), seenUrls);
        }
        Matcher escapedMatcher = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE).matcher(body);
        while (escapedMatcher.find()) {
            addUniqueLink(result, escapedMatcher.group(1), seenUrls);
        }
        Matcher titleMatcher = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE).matcher(body);
        if (titleMatcher.find()) {
            result.title = titleMatcher.group(1);
        }
        return result;
    }

    /**
     * Accepts a URL only if it starts with a required prefix, is not yet in seenUrls, contains
     * none of five excluded substrings, ends with none of four excluded suffixes, and either
     * contains one of seven markers or matches a file pattern.
     */
    public static void addUniqueLink(MediaInfo3 result, String url, HashSet<String> seenUrls) {
        if (url == null || !url.startsWith(StringDecoder.decode("", ""))) {
            return;
        }
        if (seenUrls.contains(url)) {
            return;
        }
        // The filters compare the lowercased URL, but seenUrls and the stored link keep the
        // original case, so two URLs differing only in case are both added.
        String lowerUrl = url.toLowerCase(Locale.US);
        if (lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", ""))
                || lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", ""))
                || lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.endsWith(StringDecoder.decode("", ""))
                || lowerUrl.endsWith(StringDecoder.decode("", "")) || lowerUrl.endsWith(StringDecoder.decode("", ""))
                || lowerUrl.endsWith(StringDecoder.decode("", ""))) {
            return;
        }
        boolean isDownloadLike = lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", ""))
                || lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", ""))
                || lowerUrl.contains(StringDecoder.decode("", "")) || lowerUrl.contains(StringDecoder.decode("", ""))
                || lowerUrl.contains(StringDecoder.decode("", ""));
        boolean isMediaFile = lowerUrl.matches(StringDecoder.decode("", ""));
        if (!isDownloadLike && !isMediaFile) {
            return;
        }
        seenUrls.add(url);
        // Name is a fixed prefix plus tags.size() + 1; the third result, for example, gets 3.
        String fileName = StringDecoder.decode("", "") + (result.tags.size() + 1);
        // HTML gives no size, so -1 is passed.
        addResult(result, url, fileName, -1L);
    }

    /**
     * True only for a non-null result whose tags list is non-null and non-empty; each fetch method
     * uses it to choose between returning, trying further, and throwing.
     */
    public static boolean hasResults(MediaInfo3 result) {
        return result != null && result.tags != null && !result.tags.isEmpty();
    }

    /**
     * Default headers plus one fixed header; callers add request-specific entries to the returned
     * map.
     */
    public static HashMap newBaseParams() {
        HashMap headers = HttpUtils.defaultHeaders();
        headers.put(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        return headers;
    }

    /**
     * Reads a trimmed config value through the app context. A null context or any exception gives
     * an empty string, which fetchSubtitles treats as no override.
     */
    public static String getStoredValue(String keyName) {
        try {
            Context context = HttpClient2.appContext;
            if (context == null) {
                return "";
            }
            return ConfigUtils.readValue(context, keyName).trim();
        } catch (Exception ignored) {
            return "";
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as-is and the
        // method never returns normally.
        throw (T) thrown;
    }
}
