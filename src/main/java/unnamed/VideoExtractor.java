/*
 * Turns a user-supplied link into a MediaInfo3 whose tags list holds MediaItem entries, each
 * carrying a URL, a label, an extension and icon text. fetchVideoInfo tries its strategies in
 * order and returns at the first one that yields tags. First come links matching one of three
 * substrings, treated as a single file. Next comes a stream URL taken straight from the link and
 * probed at fixed heights. Then a JSON lookup runs against candidate API URLs built from the
 * resolved link and an extracted id, and last, parseHtmlPage scrapes the page. All network access
 * goes through HttpUtils with headers from buildHeaders, and HEAD probes reporting a positive
 * content length decide which candidate URLs are kept.
 */
package unnamed;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static members; it is declared abstract and nothing here creates an instance.
 */
public abstract class VideoExtractor
{
  /**
   * Sent only when buildHeaders is called with asClient true.
   */
  public static final String userAgent = StringDecoder.decode("", "");
  /**
   * Flag 2 is Pattern.CASE_INSENSITIVE, used by every pattern here; this one scans the body
   * fetched from the caption URL in fetchVideoInfo, and its group 1 is a candidate base URL line.
   */
  public static final Pattern captionPattern = Pattern.compile(StringDecoder.decode("", ""), 2);
  /**
   * Tried first by extractId; its group 1, lowercased, becomes the id.
   */
  public static final Pattern idPattern = Pattern.compile(StringDecoder.decode("", ""), 2);
  /**
   * Consulted by extractId only when idPattern finds nothing, and its result is rejected if it
   * equals either of two reserved values.
   */
  public static final Pattern fallbackIdPattern = Pattern.compile(StringDecoder.decode("", ""), 2);
  /**
   * Group 1 is appended to a fixed prefix to form a stream base URL; it is applied to the input
   * link, to the cleaned titlePattern capture and to the embedPattern match.
   */
  public static final Pattern streamUrlPattern = Pattern.compile(StringDecoder.decode("", ""), 2);
  /**
   * Despite its name, its group 1 is not used as a title: it is cleaned and searched with
   * streamUrlPattern to find the stream base.
   */
  public static final Pattern titlePattern = Pattern.compile(StringDecoder.decode("", ""), 2);
  public static final Pattern thumbnailPattern = Pattern.compile(StringDecoder.decode("", ""), 2);
  /**
   * parseHtmlPage takes the page title from this pattern's group 1, and the album value from
   * thumbnailPattern.
   */
  public static final Pattern authorPattern = Pattern.compile(StringDecoder.decode("", ""), 2);
  /**
   * Each whole match is a candidate file link in the parseHtmlPage fallback.
   */
  public static final Pattern linkPattern = Pattern.compile(StringDecoder.decode("", ""), 2);
  /**
   * Its whole match is searched with streamUrlPattern only when the titlePattern route produced no
   * stream URL.
   */
  public static final Pattern embedPattern = Pattern.compile(StringDecoder.decode("", ""), 2);

  /**
   * The first argument is fetched as a URL, together with two variants made by string replacement,
   * and pageUrl is only recorded on the result. Each variant is fetched with the client header,
   * then without it if that returned nothing. Returns the first MediaInfo3 that ends up with at
   * least one tag, or null when every variant fails.
   */
  public static MediaInfo3 parseHtmlPage(String html, String pageUrl)
  {
    String[] variants = {
        html,
        html.replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        html.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    };

    // Variants are tried in array order, so the unmodified URL wins whenever its page yields
    // anything.
    for (String v : variants)
    {
      String page = fetchPage(v, true);
      // fetchPage returns an empty string for every kind of failure, so length 0 is the retry
      // signal.
      if (page.length() == 0) page = fetchPage(v, false);
      // Bodies under 200 characters are treated as error or stub pages and the next variant is
      // tried.
      if (page.length() < 200) continue;

      MediaInfo3 mi = new MediaInfo3();
      mi.url = pageUrl;
      mi.sourceType = StringDecoder.decode("", "");

      Matcher titleMatcher = authorPattern.matcher(page);
      // Falls back to a fixed default title when authorPattern finds nothing.
      mi.title = titleMatcher.find()
          ? cleanText(titleMatcher.group(1))
          : StringDecoder.decode("", "");

      Matcher authorMatcher = thumbnailPattern.matcher(page);
      if (authorMatcher.find()) mi.album = cleanText(authorMatcher.group(1));

      // Stays empty unless one of the two pattern routes below finds a stream base.
      String vidUrl = "";
      Matcher tm = titlePattern.matcher(page);
      if (tm.find())
      {
        String j = cleanText(tm.group(1));
        Matcher sm = streamUrlPattern.matcher(j);
        if (sm.find()) vidUrl = TextBuilder.build("", "", new StringBuilder().append(StringDecoder.decode("", "")).append(sm.group(1)));
      }
      if (vidUrl.length() == 0)
      {
        Matcher em = embedPattern.matcher(page);
        if (em.find())
        {
          Matcher sm = streamUrlPattern.matcher(em.group());
          if (sm.find()) vidUrl = TextBuilder.build("", "", new StringBuilder().append(StringDecoder.decode("", "")).append(sm.group(1)));
        }
      }

      if (vidUrl.length() > 0)
      {
        // Resolved once per page and shared by every height item; it is empty when no candidate
        // host answered.
        String cdn = findWorkingHost(vidUrl);
        int[] heights = {
            1080, 720, 480, 360, 240
        };
        // probe each height variant, keeping at most four working ones
        for (int h : heights)
        {
          // The check runs before probing, so with 1080, 720, 480 and 360 all answering, 240 is
          // never requested.
          if (mi.tags.size() >= 4) break;
          String u = TextBuilder.builderFor(vidUrl).append(StringDecoder.decode("", "")).append(h).append(StringDecoder.decode("", "")).toString();
          // A non-positive content length, which covers unreachable URLs, drops that height.
          if (HttpUtils.headContentLength(u, buildHeaders(false), 9000) <= 0) continue;
          MediaItem mt = new MediaItem(0, u, StringDecoder.decode("", "") + h + StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
          mt.baseUrl = cdn;
          mt.album = mi.album;
          mi.tags.add(mt);
        }
      }

      // Loose file links are gathered only when no height variant responded.
      if (mi.tags.isEmpty())
      {
        ArrayList<String> seenUrls = new ArrayList<String>();
        Matcher am = linkPattern.matcher(page);
        // At most 20 distinct links are kept; skipped duplicates do not count toward the cap.
        while (am.find() && seenUrls.size() < 20)
        {
          String link = cleanText(am.group());
          // Deduplication compares links without query or fragment, so one file linked with
          // different query strings is kept once, in its first spelling.
          String full = stripQueryAndFragment(link);
          if (full.contains(StringDecoder.decode("", "")) || seenUrls.contains(full)) continue;
          seenUrls.add(full);
          String ext = getFileExtension(link);
          StringBuilder iconBuilder = new StringBuilder();
          String icon;
          // iconBuilder is passed to TextBuilder.appendToken before the comparison and later gets
          // the chosen icon appended, so the final icon text is whatever that call left in the
          // builder followed by icon.
          if (TextBuilder.appendToken("", "", iconBuilder, "", "").equals(ext)) icon = StringDecoder.decode("", "");
          else if (StringDecoder.decode("", "").equals(ext)) icon = StringDecoder.decode("boxR\n", "");
          else if (StringDecoder.decode("", "").equals(ext)) icon = StringDecoder.decode("", "");
          else icon = StringDecoder.decode("", "");
          // The label number is the running count of kept links, so the first link is labelled 1.
          mi.tags.add(new MediaItem(1, link, StringDecoder.decode("", "") + seenUrls.size(), ext, iconBuilder.append(icon).toString()));
        }
      }

      // Returning here stops the variant loop; a page with no tags lets the next variant be tried.
      if (!mi.tags.isEmpty()) return mi;
    }
    return null;
  }

  /**
   * Tries each strategy in turn and returns the first MediaInfo3 with tags; it throws an Exception
   * when all fail, with a different message depending on whether any JSON object was parsed.
   */
  public static MediaInfo3 fetchVideoInfo(String inputUrl)
      throws Exception
  {
    // All substring checks below use the lowercased form, while the returned items keep the
    // original casing.
    String url = UrlValidator.validateUrl(inputUrl);
    String urlLow = url.toLowerCase(Locale.US);

    boolean isDirectMediaUrl = urlLow.contains(StringDecoder.decode("", ""))
        || urlLow.contains(StringDecoder.decode("", ""))
        || urlLow.contains(StringDecoder.decode("", ""));
    if (isDirectMediaUrl)
    {
      // the link points at a media file itself: one entry named after the file
      MediaInfo3 mi = new MediaInfo3();
      mi.url = url;
      mi.sourceType = StringDecoder.decode("", "");
      String path = stripQueryAndFragment(url);
      // Takes the last path segment; a trailing slash, or no slash, leaves the default name.
      int slash = path.lastIndexOf('/');
      String name;
      if (slash >= 0 && slash + 1 < path.length())
      {
        name = path.substring(slash + 1);
      }
      else
      {
        name = StringDecoder.decode("", "");
      }
      int dot = name.lastIndexOf('.');
      // Only the last extension is removed, so "clip.final.mp4" becomes "clip.final"; dot > 0
      // keeps a leading-dot name such as ".hidden" whole.
      if (dot > 0)
      {
        name = name.substring(0, dot);
      }
      mi.title = name.length() > 0 ? TextBuilder.buildAppending("", "", new StringBuilder(), name) : StringDecoder.decode("", "");
      // The link itself is stored as album; other paths copy album into each item's album field.
      mi.album = url;
      String ext = getFileExtension(url);
      String label = StringDecoder.decode("", "");
      StringBuilder iconBuilder = new StringBuilder();
      String icon;
      if (TextBuilder.appendToken("", "", iconBuilder, "", "").equals(ext)) icon = StringDecoder.decode("", "");
      else if (StringDecoder.decode("", "").equals(ext)) icon = StringDecoder.decode("", "");
      else if (StringDecoder.decode("", "").equals(ext)) icon = StringDecoder.decode("", "");
      else icon = StringDecoder.decode("", "");
      mi.tags.add(new MediaItem(1, url, label, ext, iconBuilder.append(icon).toString()));
      return mi;
    }

    // When streamUrlPattern misses or no height answers, control falls through to the general path
    // instead of failing.
    if (urlLow.contains(StringDecoder.decode("", "")) && !urlLow.contains(StringDecoder.decode("", "")))
    {
      Matcher sm = streamUrlPattern.matcher(url);
      if (sm.find())
      {
        String cdn = TextBuilder.build("", "", new StringBuilder().append(StringDecoder.decode("", "")).append(sm.group(1)));
        MediaInfo3 mi = new MediaInfo3();
        mi.url = url;
        mi.sourceType = StringDecoder.decode("", "");
        mi.title = StringDecoder.decode("", "") + sm.group(1);
        // Resolved once and stored as baseUrl on every height item; unlike parseHtmlPage, these
        // items get no album value.
        String cdnHost = findWorkingHost(cdn);
        int[] heights = {
            1080, 720, 480, 360, 240
        };
        for (int h : heights)
        {
          if (mi.tags.size() >= 4) break;
          String u = TextBuilder.builderFor(cdn).append(StringDecoder.decode("", "")).append(h).append(StringDecoder.decode("", "")).toString();
          if (HttpUtils.headContentLength(u, buildHeaders(false), 9000) <= 0) continue;
          MediaItem mt = new MediaItem(0, u, StringDecoder.decode("", "") + h + StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
          mt.baseUrl = cdnHost;
          mi.tags.add(mt);
        }
        // With no responding height, the link is handled again by the redirect and JSON steps
        // below.
        if (!mi.tags.isEmpty()) return mi;
      }
    }

    String finalUrl = url;
    String late = urlLow;
    // resolve redirects for short links
    if (late.contains(StringDecoder.decode("", "")) || late.contains(StringDecoder.decode("", "")) || late.contains(StringDecoder.decode("", "")) || !late.contains(StringDecoder.decode("", "")))
    {
      try
      {
        HttpResponse r = HttpUtils.fetchResponse(url, buildHeaders(false), 20000);
        String b = r.url;
        if (b != null && b.startsWith(StringDecoder.decode("", "")))
        {
          finalUrl = r.url;
        }
      }
      catch (Exception e)
      {
      }
    }

    // The query is cut before the fragment, so "a#b?c" loses "?c" first and then "#b", leaving
    // "a".
    int qi = finalUrl.indexOf('?');
    if (qi >= 0)
    {
      finalUrl = finalUrl.substring(0, qi);
    }
    int hi = finalUrl.indexOf('#');
    if (hi >= 0)
    {
      finalUrl = finalUrl.substring(0, hi);
    }
    // Repeated trailing occurrences are all removed.
    while (finalUrl.endsWith(StringDecoder.decode("", "")))
    {
      finalUrl = finalUrl.substring(0, finalUrl.length() - 1);
    }

    // An id from the resolved URL is preferred; the original link is tried only when that yields
    // nothing.
    String vid = extractId(finalUrl);
    if (vid.length() == 0)
    {
      vid = extractId(url);
    }

    // List order is request order: path-based candidates first, then id-based ones.
    ArrayList<String> apiHosts = new ArrayList<String>();

    String youtubePath = "";
    // Only hosts ending in a fixed suffix contribute a path; a malformed URL or any other host
    // leaves the path empty.
    try
    {
      URL u = new URL(finalUrl);
      String h = u.getHost();
      if (h == null) h = "";
      h = h.toLowerCase(Locale.US);
      if (h.endsWith(StringDecoder.decode("", "")))
      {
        youtubePath = u.getPath();
        if (youtubePath != null)
        {
          while (youtubePath.endsWith(StringDecoder.decode("", "")))
          {
            youtubePath = youtubePath.substring(0, youtubePath.length() - 1);
          }
        }
        else
          youtubePath = "";
      }
    }
    catch (Exception e)
    {
      youtubePath = "";
    }

    // Up to seven candidates arise, three from the path and four from the id; when neither exists,
    // one candidate is built from finalUrl alone.
    if (youtubePath.length() > 0)
    {
      StringBuilder b1 = new StringBuilder();
      TextBuilder.appendPath("", "", b1, youtubePath);
      apiHosts.add(b1.append(StringDecoder.decode("", "")).toString());
      StringBuilder b2 = new StringBuilder();
      TextBuilder.appendPath("", "", b2, youtubePath);
      apiHosts.add(b2.append(StringDecoder.decode("", "")).toString());
      StringBuilder b3 = new StringBuilder();
      TextBuilder.appendPath("", "", b3, youtubePath);
      apiHosts.add(b3.append(StringDecoder.decode("", "")).toString());
    }
    if (vid.length() > 0)
    {
      StringBuilder b1 = new StringBuilder();
      TextBuilder.appendPath("", "", b1, vid);
      apiHosts.add(b1.append(StringDecoder.decode("", "")).toString());
      StringBuilder b2 = new StringBuilder();
      TextBuilder.appendPath("", "", b2, vid);
      apiHosts.add(b2.append(StringDecoder.decode("", "")).toString());
      StringBuilder b3 = new StringBuilder();
      TextBuilder.appendPath("", "", b3, vid);
      apiHosts.add(b3.append(StringDecoder.decode("", "")).toString());
      StringBuilder b4 = new StringBuilder();
      TextBuilder.appendPath("", "", b4, vid);
      apiHosts.add(b4.append(StringDecoder.decode("", "")).toString());
    }

    if (apiHosts.isEmpty())
    {
      apiHosts.add(TextBuilder.builderFor(finalUrl).append(StringDecoder.decode("", "")).toString());
    }

    // first pass sends the client header, second pass without it
    JSONObject root = null;
    // Cleared after the first full pass, so the second pass repeats every candidate without the
    // client header.
    boolean wwwFirst = true;
    // The labelled break leaves both loops at the first parsed object, so seven candidates cost at
    // most 14 requests.
    outer:
    for (int attempt = 0; attempt < 2; attempt++)
    {
      for (int i = 0; i < apiHosts.size(); i++)
      {
        try
        {
          HttpResponse<String> apiResp = HttpUtils.fetchResponse(apiHosts.get(i), buildHeaders(wwwFirst), 20000);
          String b = apiResp.body;
          // Empty bodies and status codes of 400 or more move on to the next candidate without
          // parsing.
          if (b == null || b.length() == 0 || apiResp.statusCode >= 400)
          {
            continue;
          }
          // A body that parses but holds no matching entry yields null and the loop keeps going.
          root = parseJsonObject(apiResp.body);
          if (root != null)
          {
            break outer;
          }
        }
        catch (Exception e)
        {
        }
      }
      wwwFirst = false;
    }

    if (root != null)
    {
      MediaInfo3 mi = new MediaInfo3();
      mi.url = url;
      mi.sourceType = StringDecoder.decode("", "");

      String ti = root.optString(StringDecoder.decode("", ""), "");
      // Surrounding whitespace is trimmed, and a blank value falls back to a fixed default title.
      mi.title = ti != null && ti.trim().length() != 0 ? ti.trim() : StringDecoder.decode("", "");
      mi.lyrics = root.optString(StringDecoder.decode("", ""), "");
      // Missing numeric fields default to -1.
      mi.modifiedAt = root.optLong(StringDecoder.decode("", ""), -1);
      mi.lastPlayedAt = root.optLong(StringDecoder.decode("", ""), -1);
      long durS = root.optLong(StringDecoder.decode("", ""), -1);
      // The field holds seconds: 95 becomes 95000 ms; zero or missing leaves durationMs untouched.
      if (durS > 0)
      {
        mi.durationMs = durS * 1000;
      }

      String albumValue = "";
      // Album comes only from the first element of a nested array; any missing level leaves it
      // empty.
      JSONObject streamPayloads = root.optJSONObject(StringDecoder.decode("", ""));
      if (streamPayloads != null)
      {
        JSONArray sar = streamPayloads.optJSONArray(StringDecoder.decode("", ""));
        if (sar != null && sar.length() != 0)
        {
          JSONObject avr = sar.optJSONObject(0);
          if (avr != null)
          {
            JSONObject sd = avr.optJSONObject(StringDecoder.decode("", ""));
            if (sd != null) albumValue = unescapeJson(sd.optString(StringDecoder.decode("", ""), ""));
          }
        }
      }
      mi.album = albumValue;

      // The stream descriptor is searched in a fixed order: two keys on root via getNestedObject,
      // then the same two on the first array element, then an object nested under another key on
      // that element, then the same on root. Each candidate must carry a non-empty string field or
      // it is discarded.
      JSONObject pd = getNestedObject(StringDecoder.decode("", ""), root);
      if (pd == null)
      {
        pd = getNestedObject(StringDecoder.decode("", ""), root);
      }
      if (pd == null)
      {
        JSONArray sa = root.optJSONArray(StringDecoder.decode("", ""));
        if (sa != null && sa.length() > 0)
        {
          JSONObject s0 = sa.optJSONObject(0);
          if (s0 != null)
          {
            pd = getNestedObject(StringDecoder.decode("", ""), s0);
            if (pd == null) pd = getNestedObject(StringDecoder.decode("", ""), s0);
            if (pd == null)
            {
              JSONObject ad = s0.optJSONObject(StringDecoder.decode("", ""));
              if (ad != null)
              {
                pd = ad.optJSONObject(StringDecoder.decode("", ""));
                if (pd != null)
                {
                  if (pd.optString(StringDecoder.decode("", ""), "").length() <= 0) pd = null;
                }
              }
            }
          }
        }
      }
      if (pd == null)
      {
        JSONObject ad = root.optJSONObject(StringDecoder.decode("", ""));
        if (ad != null)
        {
          pd = ad.optJSONObject(StringDecoder.decode("", ""));
          if (pd != null)
          {
            if (pd.optString(StringDecoder.decode("", ""), "").length() <= 0) pd = null;
          }
        }
      }

      if (pd != null)
      {
        mi.rating = pd.optInt(StringDecoder.decode("", ""), -1);
        // The stream URL is kept without query or fragment; an empty value skips all stream items.
        String game = stripQueryAndFragment(unescapeJson(pd.optString(StringDecoder.decode("", ""), "")));
        if (game.length() > 0)
        {
          int maxHeight = pd.optInt(StringDecoder.decode("", ""), -1);
          // The label includes the advertised height when it is positive, otherwise a fixed label
          // is used.
          String optionLabel = maxHeight > 0
              ? TextBuilder.build("", "", new StringBuilder().append(StringDecoder.decode("", "")).append(maxHeight))
              : StringDecoder.decode("", "");
          MediaItem streamOption = new MediaItem(0, game, optionLabel, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
          pd.optInt(StringDecoder.decode("", ""), -1);
          streamOption.album = mi.album;
          // Only when this flag is false or absent is a base URL looked up for the stream.
          boolean isDirectVideo = pd.optBoolean(StringDecoder.decode("", ""), false);
          if (!isDirectVideo)
          {
            String cleanedVideo = stripQueryAndFragment(game);
            String cdn = "";
            int slashIdx = cleanedVideo.lastIndexOf('/');
            if (slashIdx > 8) cdn = cleanedVideo.substring(0, slashIdx + 1);

            // The caption text is fetched, and its first pattern match containing a fixed
            // substring becomes the base URL; a relative match is prefixed with cdn.
            String captionUrl = stripQueryAndFragment(unescapeJson(pd.optString(StringDecoder.decode("", ""), "")));
            String baseUrl = null;
            if (captionUrl.length() > 0)
            {
              try
              {
                HttpResponse<String> resp = HttpUtils.fetchResponse(captionUrl, buildHeaders(false), 20000);
                String cb = resp.body;
                if (cb != null && resp.statusCode < 400)
                {
                  Matcher cm = captionPattern.matcher(cb);
                  while (cm.find())
                  {
                    String h = cm.group(1).trim();
                    if (h.toLowerCase(Locale.US).contains(StringDecoder.decode("", "")))
                    {
                      if (!h.startsWith(StringDecoder.decode("", ""))) h = cdn + h;
                      baseUrl = h;
                      break;
                    }
                  }
                }
              }
              catch (Exception e)
              {
              }
            }
            // Used when the caption route gave nothing or failed; with an empty cdn it also
            // returns empty.
            if (baseUrl == null)
            {
              baseUrl = findWorkingHost(cdn);
            }
            streamOption.baseUrl = baseUrl;
          }
          // Added before any height variant, so the advertised stream is always the first tag.
          mi.tags.add(streamOption);

          String heightCdn = streamOption.baseUrl;
          String heightReferer = mi.album;
          game = stripQueryAndFragment(game);
          String basePath = "";
          int bi = game.lastIndexOf('/');
          // Same index rule as cdn above, so a URL with no path slash skips height probing.
          if (bi > 8) basePath = game.substring(0, bi + 1);
          if (basePath.length() != 0)
          {
            int[] heights = {
                1080, 720, 480, 360, 240
            };
            // only heights below the advertised one are probed
            for (int h : heights)
            {
              // For example, maxHeight 720 probes only 480, 360 and 240, while an unknown
              // maxHeight of -1 probes all five.
              if (maxHeight > 0 && h >= maxHeight) continue;
              String u = TextBuilder.builderFor(basePath).append(StringDecoder.decode("", "")).append(h).append(StringDecoder.decode("", "")).toString();
              if (HttpUtils.headContentLength(u, buildHeaders(false), 9000) > 0)
              {
                MediaItem mt = new MediaItem(0, u, StringDecoder.decode("", "") + h + StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                mt.album = heightReferer;
                mt.baseUrl = heightCdn;
                mi.tags.add(mt);
                // The cap counts the stream option too, so at most three height variants are
                // added.
                if (mi.tags.size() >= 4) break;
              }
            }
          }
        }
      }

      // Caption data is read from root or, failing that, from the first array element;
      // captionOwner records which object held it, so the language list is read from the same
      // object.
      JSONObject cr = root.optJSONObject(StringDecoder.decode("", ""));
      JSONObject captionOwner = root;
      if (cr == null)
      {
        JSONArray sa = root.optJSONArray(StringDecoder.decode("", ""));
        if (sa != null && sa.length() > 0)
        {
          JSONObject s0 = sa.optJSONObject(0);
          if (s0 != null)
          {
            cr = s0.optJSONObject(StringDecoder.decode("", ""));
            if (cr != null) captionOwner = s0;
          }
        }
      }
      if (cr != null)
      {
        // Languages come from a listed order when one exists, otherwise from the caption object's
        // own keys in the map's iteration order.
        ArrayList<String> langKeys = new ArrayList<String>();
        JSONObject cmo = captionOwner.optJSONObject(StringDecoder.decode("", ""));
        if (cmo != null)
        {
          JSONArray cmt = cmo.optJSONArray(StringDecoder.decode("", ""));
          if (cmt != null)
          {
            for (int i = 0; i < cmt.length(); i++)
            {
              JSONObject jo = cmt.optJSONObject(i);
              if (jo == null) continue;
              String lang = jo.optString(StringDecoder.decode("", ""), "");
              if (lang.length() > 0) langKeys.add(lang);
            }
          }
        }
        if (langKeys.isEmpty())
        {
          Iterator<String> it = cr.keys();
          while (it.hasNext())
          {
            langKeys.add((String) it.next());
          }
        }
        // The label uses the position in langKeys, so a skipped second language leaves labels 1
        // and 3.
        for (int li2 = 0; li2 < langKeys.size(); li2++)
        {
          String lang = (String) langKeys.get(li2);
          JSONObject ld = cr.optJSONObject(lang);
          if (ld == null) continue;
          JSONObject bo = ld.optJSONObject(StringDecoder.decode("", ""));
          if (bo == null) continue;
          String cUrl = "";
          boolean hijacked = false;
          // URL fields are tried in a fixed order, and only a hit on the first one sets hijacked.
          cUrl = unescapeJson(bo.optString(StringDecoder.decode("", ""), ""));
          if (cUrl.length() > 0) hijacked = true;
          if (cUrl.length() == 0) cUrl = unescapeJson(bo.optString(StringDecoder.decode("", ""), ""));
          if (cUrl.length() == 0) cUrl = unescapeJson(bo.optString(StringDecoder.decode("", ""), ""));
          if (cUrl.length() == 0)
          {
            JSONArray ca = ld.optJSONArray(StringDecoder.decode("", ""));
            if (ca != null && ca.length() != 0)
            {
              // The array fallback takes its last element.
              JSONObject cl = ca.optJSONObject(ca.length() - 1);
              if (cl != null) cUrl = unescapeJson(cl.optString(StringDecoder.decode("", ""), ""));
            }
          }
          // URLs lacking the required prefix are dropped.
          if (cUrl.length() == 0 || !cUrl.startsWith(StringDecoder.decode("", ""))) continue;
          if (hijacked)
          {
            // Entries from the first field are added as kind 0 with fixed extension and icon text,
            // instead of the extension-based kind 1 entry below.
            mi.tags.add(new MediaItem(0, cUrl, StringDecoder.decode("", "") + (li2 + 1), StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            continue;
          }
          String cExt = getFileExtension(cUrl);
          String cLabel = StringDecoder.decode("", "") + (li2 + 1);
          StringBuilder cIconBuilder = new StringBuilder();
          String cIcon;
          if (TextBuilder.appendToken("", "", cIconBuilder, "", "").equals(cExt)) cIcon = StringDecoder.decode("", "");
          else if (StringDecoder.decode("", "").equals(cExt)) cIcon = StringDecoder.decode("", "");
          else if (StringDecoder.decode("", "").equals(cExt)) cIcon = StringDecoder.decode("", "");
          else cIcon = StringDecoder.decode("", "");
          mi.tags.add(new MediaItem(1, cUrl, cLabel, cExt, cIconBuilder.append(cIcon).toString()));
        }
      }

      // The first key is preferred, and the second is read only as its default.
      String directU = unescapeJson(root.optString(StringDecoder.decode("", ""), root.optString(StringDecoder.decode("", ""), "")));
      if (directU.length() != 0 && directU.startsWith(StringDecoder.decode("", "")))
      {
        String lo = stripQueryAndFragment(directU).toLowerCase(Locale.US);
        // A URL matching the regex is added as a file entry unless an existing tag has exactly the
        // same URL string; the loop is a linear scan that ends at the first duplicate or after the
        // single add.
        if (lo.matches(StringDecoder.decode("", "")))
        {
          int fi = 0;
          while (true)
          {
            if (fi < mi.tags.size())
            {
              if (directU.equals(((MediaItem) mi.tags.get(fi)).url)) break;
              fi++;
              continue;
            }
            String fExt = getFileExtension(directU);
            // The number is the position the new tag will take, for example 3 when two tags exist.
            String fLabel = StringDecoder.decode("", "") + (mi.tags.size() + 1);
            StringBuilder fIconBuilder = new StringBuilder();
            String fIcon;
            if (TextBuilder.appendToken("", "", fIconBuilder, "", "").equals(fExt)) fIcon = StringDecoder.decode("", "");
            else if (StringDecoder.decode("", "").equals(fExt)) fIcon = StringDecoder.decode("", "");
            else if (StringDecoder.decode("", "").equals(fExt)) fIcon = StringDecoder.decode("", "");
            else fIcon = StringDecoder.decode("", "");
            mi.tags.add(new MediaItem(1, directU, fLabel, fExt, fIconBuilder.append(fIcon).toString()));
            break;
          }
        }
        else if (lo.endsWith(StringDecoder.decode("", "")))
        {
          // URLs with this suffix are added as kind 0 even when other tags exist.
          mi.tags.add(new MediaItem(0, directU, StringDecoder.decode("", "") + (mi.tags.size() + 1), StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        }
        else if (lo.contains(StringDecoder.decode("", "")) && mi.tags.isEmpty())
        {
          // The third case applies only when nothing else was collected.
          String dExt = getFileExtension(directU);
          String dLabel = StringDecoder.decode("", "");
          StringBuilder dIconBuilder = new StringBuilder();
          String dIcon;
          if (TextBuilder.appendToken("", "", dIconBuilder, "", "").equals(dExt)) dIcon = StringDecoder.decode("", "");
          else dIcon = StringDecoder.decode("", "");
          mi.tags.add(new MediaItem(1, directU, dLabel, dExt, dIconBuilder.append(dIcon).toString()));
        }
      }

      // A root with no usable items falls through to HTML scraping rather than returning an empty
      // result.
      if (!mi.tags.isEmpty()) return mi;
    }

    // The resolved URL is scraped, while the original link is recorded as the page URL.
    MediaInfo3 wm = parseHtmlPage(finalUrl, url);
    if (wm != null && !wm.tags.isEmpty()) return wm;

    // The two messages distinguish an API answer without usable items from no API answer at all.
    if (root != null)
    {
      throw new Exception(StringDecoder.decode("", ""));
    }
    throw new Exception(StringDecoder.decode("", ""));
  }

  /**
   * Starts from HttpUtils.defaultHeaders, sets three fixed headers and adds the userAgent header
   * only when asClient is true; the result is passed straight into each request.
   */
  public static HashMap buildHeaders(boolean asClient)
  {
    HashMap headers = HttpUtils.defaultHeaders();
    headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    if (asClient)
    {
      headers.put(StringDecoder.decode("", ""), userAgent);
    }
    return headers;
  }

  /**
   * Collapses a null body, a status of 400 or more and any exception into an empty string, so
   * callers see only success or emptiness.
   */
  public static String fetchPage(String url, boolean sendClientHeader)
  {
    try
    {
      HttpResponse<String> resp = HttpUtils.fetchResponse(url, buildHeaders(sendClientHeader), 20000);
      String body = resp.body;
      if (body == null) return "";
      if (resp.statusCode >= 400) return "";
      return body;
    }
    catch (Exception e)
    {
      return "";
    }
  }

  /**
   * Follows fallbackKey and then a fixed child key, returning the child only when a fixed string
   * field in it is non-empty, so a present but empty descriptor counts as missing.
   */
  public static JSONObject getNestedObject(String fallbackKey, JSONObject o)
  {
    JSONObject o2 = o.optJSONObject(fallbackKey);
    if (o2 == null) return null;
    JSONObject o3 = o2.optJSONObject(StringDecoder.decode("", ""));
    if (o3 != null && o3.optString(StringDecoder.decode("", ""), "").length() > 0)
    {
      return o3;
    }
    return null;
  }

  /**
   * Cuts at the first '?' and then at the first '#': "a/b.mp4?x=1#t" becomes "a/b.mp4"; null
   * becomes an empty string.
   */
  public static String stripQueryAndFragment(String u)
  {
    if (u == null) return "";
    int q = u.indexOf('?');
    if (q >= 0) u = u.substring(0, q);
    int f = u.indexOf('#');
    if (f >= 0) u = u.substring(0, f);
    return u;
  }

  /**
   * Appends each of six fixed suffixes to origin in order and returns the first combined URL whose
   * HEAD probe reports a positive length, costing up to six requests; otherwise it returns an
   * empty string.
   */
  public static String findWorkingHost(String origin)
  {
    if (origin == null || origin.length() == 0) return "";
    String[] hosts = {
        StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")
    };
    for (int i = 0; i < hosts.length; i++)
    {
      String u = TextBuilder.builderFor(origin).append(hosts[i]).toString();
      if (HttpUtils.headContentLength(u, buildHeaders(false), 9000) > 0L)
      {
        return u;
      }
    }
    return "";
  }

  /**
   * Descends through a fixed object and array and returns the nested object of the first element
   * whose fixed string field equals a fixed value; any missing level yields null.
   */
  public static JSONObject findMatchingEntry(JSONObject o)
  {
    if (o == null) return null;
    JSONObject r1 = o.optJSONObject(StringDecoder.decode("", ""));
    if (r1 == null) return null;
    JSONArray arr = r1.optJSONArray(StringDecoder.decode("", ""));
    if (arr == null) return null;
    for (int i = 0; i < arr.length(); i++)
    {
      JSONObject oi = arr.optJSONObject(i);
      if (oi == null) continue;
      if (StringDecoder.decode("", "").equals(oi.optString(StringDecoder.decode("", ""))))
      {
        JSONObject r3 = oi.optJSONObject(StringDecoder.decode("", ""));
        if (r3 != null) return r3;
      }
    }
    return null;
  }

  public static String getFileExtension(String url)
  {
    String u = stripQueryAndFragment(url).toLowerCase(Locale.US);
    int d = u.lastIndexOf('.');
    if (d >= 0 && d + 1 < u.length())
    {
      String e = u.substring(d + 1);
      if (e.length() > 0 && e.length() <= 4) return e;
    }
    return StringDecoder.decode("", "");
  }

  /**
   * Applies five fixed replacements in order; a later one can act on text produced by an earlier
   * one, so reordering them changes results.
   */
  public static String unescapeJson(String s)
  {
    if (s == null) return "";
    s = s.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    s = s.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    s = s.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    s = s.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    s = s.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    return s;
  }

  /**
   * Chooses array or object parsing from the first character of the trimmed body. For an array,
   * the first element with a matching entry wins. Parse errors and unrecognised bodies return
   * null.
   */
  public static JSONObject parseJsonObject(String body)
  {
    String trimmed = body.trim();
    if (trimmed.startsWith(StringDecoder.decode("", "")))
    {
      try
      {
        JSONArray jar = new JSONArray(trimmed);
        for (int i = 0; i < jar.length(); i++)
        {
          JSONObject oi = jar.optJSONObject(i);
          JSONObject found = findMatchingEntry(oi);
          if (found != null) return found;
        }
      }
      catch (Exception e)
      {
      }
      return null;
    }
    if (trimmed.startsWith(StringDecoder.decode("", "")))
    {
      try
      {
        JSONObject o = new JSONObject(trimmed);
        return findMatchingEntry(o);
      }
      catch (Exception e)
      {
        return null;
      }
    }
    return null;
  }

  /**
   * Runs unescapeJson first, so its three extra replacements see already unescaped text.
   */
  public static String cleanText(String s)
  {
    s = unescapeJson(s);
    s = s.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    s = s.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    s = s.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    return s;
  }

  /**
   * Returns the lowercased group 1 of idPattern, otherwise that of fallbackIdPattern unless it
   * equals a reserved value, and an empty string when neither applies.
   */
  public static String extractId(String url)
  {
    Matcher m = idPattern.matcher(url);
    if (m.find()) return m.group(1).toLowerCase(Locale.US);
    m = fallbackIdPattern.matcher(url);
    if (m.find())
    {
      String id = m.group(1).toLowerCase(Locale.US);
      if (!StringDecoder.decode("", "").equals(id) && !StringDecoder.decode("", "").equals(id))
        return id;
    }
    return "";
  }
}
