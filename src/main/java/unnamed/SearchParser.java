/*
 * Queries remote search endpoints for a title or query and turns the text response into a
 * MediaInfo3 whose tags list holds candidate links. searchByTitle, searchFallback and
 * searchByQuery each build headers with newRequestParams, send a request through HttpUtils and
 * pass the body to parseResponse, throwing when it yields null or no tags. parseResponse reads
 * fields by regex, walks any JSON from the first brace through applyJson, then scans the whole
 * body for links. Every link found goes through addCandidate, which drops duplicates.
 */
package unnamed;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索并解析候选链接。
 */
public abstract class SearchParser {

 public static final String searchUrl = StringDecoder.decode("", "");
 public static final String apiUrl = StringDecoder.decode("", "");
 public static final String fallbackUrl = StringDecoder.decode("", "");

 /**
  * 从 JSON 递归提取字段，收集候选链接。
  *
  * @param target 目标 MediaInfo3
  * @param json JSON 对象
  */
 public static void applyJson(MediaInfo3 target, JSONObject json) {
  // Each of the three fields takes the value of the first listed key holding a non-empty string,
  // or "" when none does.
  String name = firstNonEmptyString(json, 
   StringDecoder.decode("", ""), 
   StringDecoder.decode("", ""), 
   StringDecoder.decode("", ""), 
   StringDecoder.decode("", ""));
  String artist = firstNonEmptyString(json, 
   StringDecoder.decode("", ""), 
   StringDecoder.decode("", ""), 
   StringDecoder.decode("", ""), 
   StringDecoder.decode("", ""));
  String album = firstNonEmptyString(json, 
   StringDecoder.decode("", ""), 
   StringDecoder.decode("", ""), 
   StringDecoder.decode("", ""), 
   StringDecoder.decode("", ""), 
   StringDecoder.decode("", ""));
  // Only non-empty values overwrite, and nested objects are visited after this, so a deeper
  // non-empty name replaces a shallower one while an absent field never clears an earlier value.
  if (name.length() > 0) {
   target.title = name;
  }
  if (artist.length() > 0) {
   target.artist = artist;
  }
  if (album.length() > 0) {
   target.album = album;
  }

  String[] urlKeys = {
   StringDecoder.decode("", ""), 
   StringDecoder.decode("", ""), 
   StringDecoder.decode("", ""), 
   StringDecoder.decode("", ""), 
   StringDecoder.decode("", ""), 
   StringDecoder.decode("", ""), 
   StringDecoder.decode("", ""), 
   StringDecoder.decode("", ""), 
   StringDecoder.decode("", "")
  };
  for (int i = 0; i < urlKeys.length; i++) {
   String value = json.optString(urlKeys[i], "");
   if (value.startsWith(StringDecoder.decode("", ""))) {
    addCandidate(target, value);
   }
  }

  // names() gives null for an object with no keys, which ends the recursion at that level.
  JSONArray keys = json.names();
  if (keys == null) {
   return;
  }
  // Descends into every nested object and every object inside an array, and checks string elements
  // of arrays; an array held directly inside another array is not entered.
  for (int i = 0; i < keys.length(); i++) {
   Object value = json.opt(keys.optString(i));
   if (value instanceof JSONObject) {
    applyJson(target, (JSONObject) value);
   } else if (value instanceof JSONArray) {
    JSONArray array = (JSONArray) value;
    for (int j = 0; j < array.length(); j++) {
     Object childValue = array.opt(j);
     if (childValue instanceof JSONObject) {
      applyJson(target, (JSONObject) childValue);
     } else if (childValue instanceof String) {
      String text = (String) childValue;
      if (text.startsWith(StringDecoder.decode("", ""))) {
       addCandidate(target, text);
      }
     }
    }
   }
  }
 }

 /**
  * 取 JSON 中按序第一个非空 string 字段。
  *
  * @param json JSON 对象
  * @param keys 候选 key 列表
  * @return 第一个非空值，找不到为空串
  */
 public static String firstNonEmptyString(JSONObject json, String... keys) {
  for (String key : keys) {
   String value = json.optString(key, "");
   if (value.length() > 0) {
    return value;
   }
  }
  return "";
 }

 /**
  * 把候选 URL 作为 tag 加入目标（已存在则跳过）。
  *
  * @param target 目标 MediaInfo3
  * @param url 候选 URL
  */
 public static void addCandidate(MediaInfo3 target, String url) {
  if (url == null || !url.startsWith(StringDecoder.decode("", ""))) {
   return;
  }
  // Duplicates are found by exact string equality against each existing tag's url, so links
  // differing only in letter case become separate tags.
  for (MediaItem tag : (ArrayList<MediaItem>) target.tags) {
   if (url.equals(tag.url)) {
    return;
   }
  }
  // The kind depends on whether the lowercased URL contains either marker, and the label depends
  // only on the kind, so both are fixed by the URL text alone.
  String lower = url.toLowerCase();
  String kind = lower.contains(StringDecoder.decode("", ""))
          || lower.contains(StringDecoder.decode("", ""))
   ? StringDecoder.decode("", "")
   : StringDecoder.decode("", "");
  String label = kind.equals(StringDecoder.decode("", ""))
   ? StringDecoder.decode("", "")
   : StringDecoder.decode("", "");
  ArrayList<MediaItem> tags = target.tags;
  // The tag copies target.title as it is now; in parseResponse, tags added during applyJson can
  // keep a title that nested JSON or the fallback later changes, while regex-scan tags get the
  // final one.
  tags.add(new MediaItem(2, url, target.title, kind, label));
  // 第一个 tag 加入后，若有 album 再补一个 type 1 的 tag
  if (target.album.length() > 0 && tags.size() == 1) {
   // size() is 1 only right after the first add, so the album tag is added at most once, and never
   // if album was still empty when the first link arrived.
   tags.add(new MediaItem(1, target.album, StringDecoder.decode("", ""),
    StringDecoder.decode("", ""), StringDecoder.decode("", "")));
  }
 }

 /**
  * 按曲名 POST 搜索。调用方在后台线程执行。
  *
  * @param title 歌曲名
  * @return 成功的 {@link MediaInfo3}
  * @throws Exception 无结果或请求失败
  */
 public static MediaInfo3 searchByTitle(String title) throws Exception {
  // Starts from newRequestParams with apiUrl and a fixed page value, then one more fixed header is
  // added before the POST.
  HashMap<String, String> headers = newRequestParams(apiUrl, StringDecoder.decode("", ""));
  StringBuilder builder = new StringBuilder();
  String body = builder
          .append(URLEncoder.encode(title, EncodingHelper.appendAndGetCharset("", "", builder, "", "")))
          .append(StringDecoder.decode("", ""))
          .toString();
  headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
  HttpResponse response = HttpUtils.postBody(StringDecoder.decode("", ""), body, headers, 30000);
  MediaInfo3 result = parseResponse((String) response.body, title, StringDecoder.decode("", ""));
  // parseResponse returns null for an empty body or when no link was accepted, so both cases end
  // in the same exception.
  if (result == null || result.tags.isEmpty()) {
   throw new Exception(StringDecoder.decode("", ""));
  }
  return result;
 }

 /**
  * 先抓首页取值放入请求头，再 POST 搜索；无结果时用响应中提取的值再请求一次。调用方在后台线程执行。
  *
  * @param title 歌曲名
  * @return 成功的 {@link MediaInfo3}
  * @throws Exception 无结果或请求失败
  */
 public static MediaInfo3 searchFallback(String title) throws Exception {
  HashMap<String, String> headers = newRequestParams(searchUrl, StringDecoder.decode("", ""));
  HttpResponse home = HttpUtils.fetchResponse(StringDecoder.decode("", ""), headers, 20000);
  String html = (String) home.body;
  String fieldName = StringDecoder.decode("", "");
  String fieldValue = "";
  if (html != null) {
   // Flag 2 is Pattern.CASE_INSENSITIVE and Pattern.quote keeps the field name literal; the first
   // capture group becomes a request header value, and on no match or a null page that header is
   // left out.
   Matcher matcher = Pattern.compile(
     StringDecoder.decode("", "")
      + Pattern.quote(fieldName)
      + StringDecoder.decode("", ""), 2)
    .matcher(html);
   if (matcher.find()) {
    fieldValue = matcher.group(1);
   }
  }
  if (fieldValue.length() > 0) {
   headers.put(StringDecoder.decode("", ""), fieldValue);
  }
  headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

  JSONObject json = new JSONObject();
  json.put(StringDecoder.decode("", ""), title);
  HttpResponse response = HttpUtils.postBody(StringDecoder.decode("", ""), json.toString(), headers, 30000);
  MediaInfo3 result = parseResponse((String) response.body, title, StringDecoder.decode("", ""));
  if (result != null && !result.tags.isEmpty()) {
   return result;
  }

  // Second attempt reuses the first response body: a value pulled from it by extractFirstMatch is
  // posted to a follow-up endpoint with a larger last argument, 40000 instead of 30000.
  String followUpValue = (String) response.body;
  if (followUpValue != null) {
   followUpValue = extractFirstMatch(followUpValue, StringDecoder.decode("", ""), 
    StringDecoder.decode("", ""), StringDecoder.decode("", ""));
   if (followUpValue.length() > 0) {
    JSONObject detailBody = new JSONObject();
    detailBody.put(StringDecoder.decode("", ""), followUpValue);
    response = HttpUtils.postBody(StringDecoder.decode("", ""), 
     detailBody.toString(), headers, 40000);
    result = parseResponse((String) response.body, title, StringDecoder.decode("", ""));
    if (result != null && !result.tags.isEmpty()) {
     return result;
    }
   }
  }
  // Reached when the first parse found nothing and the body was null, no follow-up value was
  // found, or the follow-up parse also came back empty.
  throw new Exception(StringDecoder.decode("", ""));
 }

 /**
  * 在文本中按 key 提取首个 capture group，并做反转义。
  *
  * @param html 文本内容
  * @param patterns 候选 key 数组
  * @return 命中字符串或空串
  */
 public static String extractFirstMatch(String html, String... patterns) {
  // Keys are tried in order and the first key whose built case-insensitive regex matches wins; its
  // group 1 is unescaped before return.
  if (html == null) {
   return "";
  }
  for (String pattern : patterns) {
   Matcher matcher = Pattern.compile(
     StringDecoder.decode("", "")
      + Pattern.quote(pattern)
      + StringDecoder.decode("", ""), 2)
    .matcher(html);
   if (matcher.find()) {
    return unescapeHtml(matcher.group(1));
   }
  }
  return "";
 }

 /**
  * 依次做三次字符串替换。
  *
  * @param value 原始字符串
  * @return 替换后字符串
  */
 public static String unescapeHtml(String value) {
  // Each replacement runs on the previous result, so reordering them can change the output when
  // one replacement produces text a later one matches.
  return value.replace(StringDecoder.decode("", ""), 
     StringDecoder.decode("", ""))
   .replace(StringDecoder.decode("", ""), 
     StringDecoder.decode("", ""))
   .replace(StringDecoder.decode("", ""), 
     StringDecoder.decode("", ""));
 }

 /**
  * 在默认请求头上加入固定字段与两个传入值。
  *
  * @param baseUrl 站点地址
  * @param pageUrl 页面地址
  * @return 请求参数 map
  */
 public static HashMap<String, String> newRequestParams(String baseUrl, String pageUrl) {
  // Returns the HttpUtils default headers plus one fixed entry and the two given values; callers
  // keep adding entries to this map.
  HashMap<String, String> params = HttpUtils.defaultHeaders();
  params.put(StringDecoder.decode("", ""), 
   StringDecoder.decode("", ""));
  params.put(StringDecoder.decode("", ""), baseUrl);
  params.put(StringDecoder.decode("", ""), pageUrl);
  return params;
 }

 /**
  * 先访问首页，再 GET 拼好的搜索地址。调用方在后台线程执行。
  *
  * @param query 搜索词
  * @return 成功的 {@link MediaInfo3}
  * @throws Exception 无结果或请求失败
  */
 public static MediaInfo3 searchByQuery(String query) throws Exception {
  HashMap<String, String> headers = newRequestParams(fallbackUrl, StringDecoder.decode("", ""));
  // The home page is requested first and its response is not read.
  HttpUtils.fetchResponse(StringDecoder.decode("", ""), headers, 20000);
  // The path segment depends on whether the query contains either marker; the final URL is
  // fallbackUrl, then that path, then the URL-encoded query.
  String path = query != null
    && (query.contains(StringDecoder.decode("", ""))
    || query.contains(StringDecoder.decode("", "")))
   ? StringDecoder.decode("", "")
   : StringDecoder.decode("", "");
  StringBuilder builder = new StringBuilder();
  builder.append(fallbackUrl);
  builder.append(path);
  String url = builder
          .append(URLEncoder.encode(query, EncodingHelper.appendAndGetCharset("", "", builder, "", "")))
          .toString();
  HttpResponse response = HttpUtils.fetchResponse(url, headers, 30000);
  MediaInfo3 result = parseResponse((String) response.body, query, StringDecoder.decode("", ""));
  if (result == null || result.tags.isEmpty()) {
   throw new Exception(StringDecoder.decode("", ""));
  }
  return result;
 }

 /**
  * 解析搜索响应。三步：
  * 1. 按 key 直接抽取字段；
  * 2. 尝试把响应从第一个 '{' 起当 JSON 走 {@link #applyJson}；
  * 3. 全文 regex 扫描，命中关键字的链接加为 tag。
  *
  * @param body 响应体
  * @param query 原 query
  * @param fallbackName 字段缺失时的默认 title/artist
  * @return 解析结果，无 tag 时为 null
  */
 public static MediaInfo3 parseResponse(String body, String query, 
  String fallbackName) {
  if (body == null || body.length() == 0) {
   return null;
  }
  MediaInfo3 info = new MediaInfo3();
  info.url = query;
  info.title = extractFirstMatch(body, StringDecoder.decode("", ""), StringDecoder.decode("", ""), 
    StringDecoder.decode("", ""), StringDecoder.decode("", ""));
  info.artist = extractFirstMatch(body, StringDecoder.decode("", ""), 
   StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
  info.album = extractFirstMatch(body, StringDecoder.decode("", ""), StringDecoder.decode("", ""), 
    StringDecoder.decode("", ""), StringDecoder.decode("", ""));

  // Everything from the first '{' is parsed as one JSON object; a parse error is swallowed so the
  // regex scan still runs, for example on an HTML body whose first brace opens script code.
  int jsonStart = body.indexOf('{');
  if (jsonStart >= 0) {
   try {
    JSONObject json = new JSONObject(body.substring(jsonStart));
    applyJson(info, json);
   } catch (Exception ignore) {
   }
  }
  // Fallbacks apply only after the JSON step, so JSON values win over fallbackName; album gets no
  // fallback.
  if (info.title.length() == 0) {
   info.title = fallbackName;
  }
  if (info.artist.length() == 0) {
   info.artist = fallbackName;
  }

  // Scans the whole body case-insensitively; each match is unescaped, and only URLs whose
  // lowercase form contains one of five markers reach addCandidate, which discards those already
  // added from JSON.
  Matcher urlMatcher = Pattern.compile(
  StringDecoder.decode("", ""),
   2).matcher(body);
  while (urlMatcher.find()) {
   String url = unescapeHtml(urlMatcher.group());
   String lower = url.toLowerCase();
   if (lower.contains(StringDecoder.decode("", ""))
     || lower.contains(StringDecoder.decode("", ""))
     || lower.contains(StringDecoder.decode("", ""))
     || lower.contains(StringDecoder.decode("", ""))
     || lower.contains(StringDecoder.decode("", ""))) {
    addCandidate(info, url);
   }
  }
  // No tags means null even when title or artist were found, which is the condition the search
  // methods test.
  return info.tags.isEmpty() ? null : info;
 }

}
