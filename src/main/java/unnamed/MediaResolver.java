/*
 * Resolves a page link to a MediaInfo3 whose tags list holds MediaItem links. It first takes an id
 * from the input with URL_PATTERN, then tries four lookups in a fixed order: a JSON list request,
 * an HTML page with embedded JSON, a single-record API request, and finally numbered links built
 * from a part count. Every lookup builds its request headers through buildHeaders and fetches
 * through HttpClient2. Every lookup also adds links through addEntry, which trims, filters and
 * de-duplicates them. The first lookup that returns a result with at least one link wins.
 */
package unnamed;

import android.text.Html;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MediaResolver {

  /**
   * The id comes from group 1, or from group 2 when group 1 did not take part; see resolve.
   */
  public static final Pattern URL_PATTERN =
      Pattern.compile(
          StringDecoder.decode("", ""));
  /**
   * Group 1 holds the HTML-escaped JSON that fetchFromHtml unescapes and parses.
   */
  public static final Pattern JSON_PATTERN =
      Pattern.compile(
          StringDecoder.decode("", ""));

  // Tries each source in turn; if none yields entries, the first failure is rethrown.
  public static MediaInfo3 resolve(String videoInput) {
    // Every throwable, including checked exceptions from the lookups, is rethrown unchecked at the
    // end, so the method needs no throws clause.
    try {
      Matcher m = URL_PATTERN.matcher(videoInput);
      final String videoId;
      if (!m.find()) {
        videoId = "";
      } else {
        videoId = m.group(m.group(1) == null ? 2 : 1);
      }

      // Without an id no request is made, and the failure passes straight through the rethrow
      // below.
      if (videoId.length() == 0) {
        throw new Exception(StringDecoder.decode("", ""));
      }

      // Example: if the list request throws and the HTML lookup returns null, a later API error is
      // not kept. The list error is thrown unless the count-based lookup then succeeds.
      Exception last = null;
      try { MediaInfo3 r = fetchFromJsonArray(videoInput, videoId); if (r != null && !r.tags.isEmpty()) return r; } catch (Exception e) { last = e; }
      try { MediaInfo3 r = fetchFromHtml(videoInput, videoId); if (r != null && !r.tags.isEmpty()) return r; } catch (Exception e) { if (last == null) last = e; }
      try { MediaInfo3 r = fetchFromApi(videoInput, videoId); if (r != null && !r.tags.isEmpty()) return r; } catch (Exception e) { if (last == null) last = e; }
      // fetchCount swallows its own errors and returns 0, which makes fetchByCount probe part by
      // part instead of trusting a count.
      try {
        int count = fetchCount(videoId);
        MediaInfo3 r = fetchByCount(count, videoInput, videoId);
        if (r != null && !r.tags.isEmpty()) { return r; }
      } catch (Exception e) { if (last == null) last = e; }

      if (last != null) throw last;
      // Reached only when every lookup returned null or an empty result without throwing.
      throw new Exception(StringDecoder.decode("", ""));
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  /**
   * Appends one kind-1 link to result.tags after trimming and filtering it. The extension and
   * content type are taken from the link text.
   */
  public static void addEntry(MediaInfo3 result,
      String rawUrl, String label, String companions) {
    if (rawUrl == null) return;
    rawUrl = rawUrl.trim();
    // Links shorter than 12 characters after trimming are dropped before any prefix check.
    if (rawUrl.length() < 12) return;

    if (StringDecoder.decode("", "").equals(rawUrl)) return;
    if (rawUrl.startsWith(StringDecoder.decode("", ""))) {
      rawUrl = TextUtils2.appendAndReturn("", "", new StringBuilder(), rawUrl);
    }
    if (!rawUrl.startsWith(StringDecoder.decode("", ""))) return;

    // Exact-match de-duplication, so the first label given for a link is the one kept.
    for (int i = 0; i < result.tags.size(); i++) {
      if (rawUrl.equals(((MediaItem) result.tags.get(i)).url)) return;
    }

    // The first matching substring in the lower-cased link, checked in order, picks the extension,
    // with a default when none match. The content type then depends only on whether that extension
    // equals one fixed value.
    String lower = rawUrl.toLowerCase(Locale.US);
    String kind = StringDecoder.decode("", "");
    if (lower.contains(StringDecoder.decode("", "")))
      kind = StringDecoder.decode("", "");
    else if (lower.contains(StringDecoder.decode("", "")))
      kind = StringDecoder.decode("", "");
    else if (lower.contains(StringDecoder.decode("", "")))
      kind = StringDecoder.decode("", "");
    String content = kind.equals(StringDecoder.decode("", ""))
        ? StringDecoder.decode("", "")
        : StringDecoder.decode("", "");

    MediaItem e = new MediaItem(1, rawUrl, label, kind, content);
    e.source = (companions != null && companions.length() > 8) ? companions : rawUrl;
    result.tags.add(e);
  }

  /**
   * Asks a separate endpoint for the number of parts. Any failure, missing object or negative
   * number gives 0, which fetchByCount reads as unknown.
   */
  public static int fetchCount(String videoId) {
    try {
      String url = StringDecoder.decode("", "")
          + videoId + StringDecoder.decode("", "");
      PooledHolder res = HttpClient2.fetchResponse(url, buildHeaders(),
          22000);
      String text = (String) res.storage;
      int start = text.indexOf('{');
      if (start >= 0) {
        JSONObject resp = new JSONObject(text).optJSONObject(StringDecoder.decode("", ""));
        if (resp != null) {
          return Math.max(resp.optInt(StringDecoder.decode("", ""), 0), 0);
        }
      }
    } catch (Exception ignored) {
    }
    return 0;
  }

  /**
   * An error flag set in the reply becomes an exception carrying the reply's message. Otherwise,
   * the record's link candidates become one entry, or one entry per numbered part when the count
   * is above one.
   */
  public static MediaInfo3 fetchFromApi(String videoInput, String videoId)
      throws Exception {
    HashMap headers = buildHeaders();
    StringBuilder builder = new StringBuilder();
    TextUtils2.appendPrefixed("", "", builder, videoId);
    PooledHolder res = HttpClient2.fetchResponse(builder.append(StringDecoder.decode("", "")).toString(), headers,
        22000);
    String text = (String) res.storage;
    // A body without '{', such as a non-JSON error page, counts as no result rather than a
    // failure.
    int start = text.indexOf('{');
    if (start < 0) return null;
    JSONObject root = new JSONObject(text);
    if (root.optBoolean(StringDecoder.decode("", ""), false)) {
      throw new Exception(root.optString(StringDecoder.decode("", ""),
          StringDecoder.decode("", "")));
    }
    JSONObject resp = root.optJSONObject(StringDecoder.decode("", ""));
    if (resp == null) return null;

    MediaInfo3 result = parseResult(videoInput, videoId, resp);

    // A missing or non-positive count is raised to 1, so exactly one entry is attempted.
    int count = Math.max(resp.optInt(StringDecoder.decode("", ""), 1), 1);

    JSONObject contentFiles = resp.optJSONObject(StringDecoder.decode("", ""));
    String mp4 = contentFiles == null ? "" : pickValid(
        contentFiles.optString(StringDecoder.decode("", "")),
        contentFiles.optString(StringDecoder.decode("", "")));
    String mpeg = contentFiles == null ? "" : pickValid(
        contentFiles.optString(StringDecoder.decode("", "")),
        contentFiles.optString(StringDecoder.decode("", "")));
    if (mp4.length() > 0) {
      if (count == 1) {
        addEntry(result, mp4, StringDecoder.decode("", ""), mpeg);
      } else {
        // Example: count 3 adds labels ending 1, 2 and 3, with the link and its companion each
        // rewritten by withIndex for indexes 0, 1 and 2.
        for (int i = 0; i < count; i++) {
          addEntry(result, withIndex(mp4, i), StringDecoder.decode("", "") + (i + 1),
              withIndex(mpeg, i));
        }
      }
    }
    // Returns null rather than an empty result, so resolve moves on to the next lookup.
    return result.tags.isEmpty() ? null : result;
  }

  /**
   * Fetches the page with one extra header, unescapes the JSON that JSON_PATTERN finds in it, and
   * builds entries from the id's record the same way fetchFromApi does.
   */
  public static MediaInfo3 fetchFromHtml(String videoInput, String videoId)
      throws IOException, JSONException {
    HashMap headers = buildHeaders();
    headers.put(StringDecoder.decode("", ""),
        StringDecoder.decode("", ""));
    String url = TextUtils2.appendAndReturn("", "", new StringBuilder(), videoId);
    PooledHolder res = HttpClient2.fetchResponse(url, headers,
        22000);
    String html = (String) res.storage;
    // Bodies under 200 characters are not treated as a usable page.
    if (html.length() < 200) return null;

    Matcher m = JSON_PATTERN.matcher(html);
    if (!m.find()) return null;
    String jsonText = Html.fromHtml(m.group(1)).toString();
    int start = jsonText.indexOf('{');
    if (start < 0) return null;
    JSONObject root = new JSONObject(jsonText.substring(start));
    JSONObject cats = root.optJSONObject(StringDecoder.decode("", ""));
    if (cats == null) return null;
    JSONObject resp = cats.optJSONObject(videoId);
    // When the object has no key equal to the id, its first record is used instead.
    if (resp == null) {
      Iterator<String> k = cats.keys();
      if (k.hasNext()) resp = cats.optJSONObject(k.next());
    }
    if (resp == null) return null;

    MediaInfo3 result = parseResult(videoInput, videoId, resp);
    int count = Math.max(resp.optInt(StringDecoder.decode("", ""), 1), 1);
    JSONObject cf = resp.optJSONObject(StringDecoder.decode("", ""));
    String mp4 = cf == null ? "" : pickValid(
        cf.optString(StringDecoder.decode("", "")), cf.optString(StringDecoder.decode("", "")));
    String mpeg = cf == null ? "" : pickValid(
        cf.optString(StringDecoder.decode("", "")), cf.optString(StringDecoder.decode("", "")));
    if (mp4.length() == 0) return null;
    if (count == 1) { addEntry(result, mp4, StringDecoder.decode("", ""), mpeg); }
    else { for (int i = 0; i < count; i++) {
      addEntry(result, withIndex(mp4, i), StringDecoder.decode("", "") + (i + 1),
          withIndex(mpeg, i)); } }
    return result.tags.isEmpty() ? null : result;
  }

  /**
   * Reads a list of link records, then makes a second, best-effort request for title, artist,
   * times and album. If that second request fails in any way, the defaults are kept.
   */
  public static MediaInfo3 fetchFromJsonArray(String videoInput, String videoId)
      throws Exception {
    HashMap headers = buildHeaders();
    StringBuilder builder = new StringBuilder();
    TextUtils2.appendPrefixed("", "", builder, videoId);
    PooledHolder res = HttpClient2.fetchResponse(builder.append(StringDecoder.decode("", "")).toString(), headers,
        22000);
    String text = (String) res.storage;
    int start = text.indexOf('{');
    if (start < 0) return null;
    JSONObject root = new JSONObject(text);
    if (root.optBoolean(StringDecoder.decode("", ""), false)) {
      throw new Exception(root.optString(StringDecoder.decode("", ""),
          StringDecoder.decode("", "")));
    }
    JSONArray list = root.optJSONArray(StringDecoder.decode("", ""));
    if (list == null || list.length() == 0) return null;

    MediaInfo3 result = new MediaInfo3();
    result.url = videoInput;
    result.title = TextUtils2.appendAndReturn("", "", new StringBuilder(), videoId);

    try {
      String meta = StringDecoder.decode("", "")
          + videoId + StringDecoder.decode("", "");
      PooledHolder resMeta = HttpClient2.fetchResponse(meta,
          buildHeaders(), 22000);
      String metaText = (String) resMeta.storage;
      if (metaText.indexOf('{') >= 0) {
        JSONObject rootMeta = new JSONObject(metaText);
        JSONObject resp = rootMeta.optJSONObject(StringDecoder.decode("", ""));
        if (resp != null) {
          result.title = resp.optString(StringDecoder.decode("", ""), result.title);
          result.artist = resp.optString(StringDecoder.decode("", ""), "");
          result.modifiedAt = resp.optLong(StringDecoder.decode("", ""), -1);
          result.createdAt = resp.optLong(StringDecoder.decode("", ""), -1);
          JSONObject cat = resp.optJSONObject(StringDecoder.decode("", ""));
          if (cat != null) result.album = pickValid(cat.optString(StringDecoder.decode("", "")),
              cat.optString(StringDecoder.decode("", "")));
        }
      }
    } catch (Exception ignored) { }

    for (int i = 0; i < list.length(); i++) {
      JSONObject item = list.optJSONObject(i);
      if (item == null) continue;
      JSONObject cf = item.optJSONObject(StringDecoder.decode("", ""));
      if (cf == null) continue;
      String mp4 = pickValid(
          cf.optString(StringDecoder.decode("", "")),
          cf.optString(StringDecoder.decode("", "")));
      String mpeg = pickValid(
          cf.optString(StringDecoder.decode("", "")),
          cf.optString(StringDecoder.decode("", "")));
      // Labels are numbered only when the list has more than one record. The number is the list
      // position, so skipped records leave gaps.
      String label = list.length() > 1 ? StringDecoder.decode("", "") + (i + 1)
          : StringDecoder.decode("", "");
      addEntry(result, mp4, label, mpeg);
    }

    // With no album from the metadata, the first entry's link is used as the album.
    if (result.album.length() == 0 && !result.tags.isEmpty()) {
      result.album = ((MediaItem) result.tags.get(0)).url;
    }
    return result.tags.isEmpty() ? null : result;
  }

  /**
   * Builds numbered part links from the id without reading any reply body.
   */
  public static MediaInfo3 fetchByCount(int count, String videoInput, String videoId) {
    MediaInfo3 result = new MediaInfo3();
    result.url = videoInput;
    result.title = TextUtils2.appendAndReturn("", "", new StringBuilder(), videoId);
    // Example: count 80 gives 60 parts and count 4 gives 4. Count 0 allows up to 15 parts, each
    // one size-checked first.
    int limit = count > 0 ? Math.min(count, 60) : 15;
    for (int i = 0; i < limit; i++) {
      String part = (i == 0) ? "" : StringDecoder.decode("", "") + (i + 1);
      String candidate = TextUtils2.finishBuild("", "", new StringBuilder().append(StringDecoder.decode("", "")).append(videoId).append(part));
      // Without a known count, probing stops at the first missing or tiny part.
      if (count <= 0) {
        // A failed size request leaves size at 0, so it ends probing just as a missing part does.
        long size = 0; try { size = HttpClient2.fetchContentLength(candidate, buildHeaders(), 12000); } catch (Exception ignored) { }
        if (size <= 1024) break;
      }
      // limit, not the number of parts found, decides numbering, so an unknown-count probe that
      // stops after one part still gets a numbered label.
      String label = limit > 1 ? StringDecoder.decode("", "") + (i + 1)
          : StringDecoder.decode("", "");
      // The companion is empty, so addEntry uses the link itself as the source.
      addEntry(result, candidate, label, "");
    }
    return result.tags.isEmpty() ? null : result;
  }

  /**
   * Replaces two fixed substrings of the link with forms that carry the index. A null or empty
   * link gives an empty string, which addEntry drops as too short.
   */
  public static String withIndex(String url, int index) {
    if (url == null || url.length() == 0) return "";
    url = url.replace(StringDecoder.decode("", ""), StringDecoder.decode("", "") + index + StringDecoder.decode("", ""));
    url = url.replace(StringDecoder.decode("", ""), StringDecoder.decode("", "") + index + StringDecoder.decode("", ""));
    return url;
  }

  /**
   * Returns the first candidate longer than 8 characters once trimmed that is not the rejected
   * fixed value, or an empty string when neither qualifies.
   */
  public static String pickValid(String a, String b) {
    if (a != null && a.trim().length() > 8 && !StringDecoder.decode("", "").equals(a)) return a.trim();
    if (b != null && b.trim().length() > 8 && !StringDecoder.decode("", "").equals(b)) return b.trim();
    return "";
  }

  /**
   * Missing times become -1. The title falls back from one field to a second, then to a value
   * built from the id.
   */
  public static MediaInfo3 parseResult(
      String videoInput, String videoId, JSONObject resp) {
    MediaInfo3 result = new MediaInfo3();
    result.url = videoInput;
    result.title = resp.optString(StringDecoder.decode("", ""), resp.optString(StringDecoder.decode("", ""),
        TextUtils2.appendAndReturn("", "", new StringBuilder(), videoId)));
    result.artist = resp.optString(StringDecoder.decode("", ""), "");
    result.modifiedAt = resp.optLong(StringDecoder.decode("", ""), -1);
    result.createdAt = resp.optLong(StringDecoder.decode("", ""), -1);
    JSONObject cat = resp.optJSONObject(StringDecoder.decode("", ""));
    if (cat != null) result.album = pickValid(cat.optString(StringDecoder.decode("", "")),
        cat.optString(StringDecoder.decode("", "")));
    return result;
  }

  /**
   * A fresh map on each call, so a lookup can add its own headers, as fetchFromHtml does, without
   * affecting the others.
   */
  public static HashMap buildHeaders() {
    HashMap headers = new HashMap<>();
    headers.put(StringDecoder.decode("", ""),
        StringDecoder.decode("",
        ""));
    headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    headers.put(StringDecoder.decode("", ""),
        StringDecoder.decode("", ""));

    // A non-empty stored setting is sent as one more header. With no app context, or any failure
    // while reading it, only the fixed headers are returned.
    try {
      if (HttpClient2.appContext != null) {
        SettingsStore prefs = new SettingsStore(HttpClient2.appContext);
        String usernameKey = StringDecoder.decode("", "");
        String username = ConfigUtils.readValue(prefs.appContext, usernameKey);
        if (username.length() > 0) {
          headers.put(StringDecoder.decode("", ""), username);
        }
      }
    } catch (Exception ignored) {
    }

    return headers;
  }

  // Throws a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is unchecked, so the compiler treats the throw as unchecked. Callers write
    // throw rethrowUnchecked(e) to satisfy flow analysis while the original throwable propagates
    // unchanged.
    throw (T) thrown;
  }
}
