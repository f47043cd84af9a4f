/*
 * Resolves a media page URL into a MediaInfo3 whose tags list holds playable MediaItem entries. It
 * gets these from a JSON API and, for the LIVE_PATTERN and CHANNEL_PATTERN cases, from an
 * HLS-style playlist. fetchSubtitles validates the URL and tries VIDEO_PATTERN, ALT_VIDEO_PATTERN,
 * LIVE_PATTERN and CHANNEL_PATTERN in that order, and the first match decides the path. The first
 * two patterns go to fetchTracksForVideo; the others get a token and signature through fetchJson,
 * build a playlist URL and hand it to addM3u8Entries. SHARED_HEADER_VALUE is sent with both the
 * API headers and requestHeaders.
 */
package unnamed;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class StreamStrategy {
	
	/**
	 * Endpoint that every fetchJson query is posted to.
	 */
	public static final String API_URL = StringDecoder.decode("", "");
	/**
	 * Shared by the POST headers in fetchJson and the GET headers in requestHeaders, so both kinds
	 * of request carry the same value.
	 */
	public static final String SHARED_HEADER_VALUE = StringDecoder.decode("", "");
	/**
	 * Each pattern is used with find(), so it may match anywhere in the URL, ignoring case; its
	 * first capture group supplies the id or channel name passed on.
	 */
	public static final Pattern VIDEO_PATTERN = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
	public static final Pattern ALT_VIDEO_PATTERN = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
	public static final Pattern LIVE_PATTERN = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
	public static final Pattern CHANNEL_PATTERN = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
	
	/**
	 * Posts the query with a 20-second timeout and returns the object stored under a decoded key
	 * of the parsed response, or null when that key is absent. Every failure, including a null
	 * response or an empty body, ends as an exception rethrown through sneakyThrow, so callers get
	 * checked exceptions without fetchJson declaring them.
	 */
	public static JSONObject fetchJson(String query) {
		try {
			HashMap reqHeaders = new HashMap<>();
			reqHeaders.put(StringDecoder.decode("", ""), StreamStrategy.SHARED_HEADER_VALUE);
			reqHeaders.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			reqHeaders.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			reqHeaders.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			reqHeaders.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			reqHeaders.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			
			HttpResponse r = HttpUtils.postBody(API_URL, query, reqHeaders, 20000);
			if (r != null) {
				String text = (String) r.body;
				if (text != null && text.length() != 0) {
					// An error status is fatal only when the trimmed body starts with neither of
					// two prefixes, so an error response with a parseable body still reaches the
					// error-array check below.
					if (r.statusCode >= 400 && !((String) r.body).trim().startsWith(StringDecoder.decode("", ""))
							&& !((String) r.body).trim().startsWith(StringDecoder.decode("", ""))) {
						throw new Exception(StringDecoder.decode("", "") + r.statusCode + StringDecoder.decode("", ""));
					}
					String body = ((String) r.body).trim();
					JSONObject obj;
					// A body with this prefix is read as an array and only its first element is
					// used; an empty array or a non-object first element raises an exception.
					if (body.startsWith(StringDecoder.decode("", ""))) {
						obj = new JSONArray(body).optJSONObject(0);
						if (obj == null) {
							throw new Exception(StringDecoder.decode("", ""));
						}
					} else {
						obj = new JSONObject(body);
					}
					// Only the first error's message is reported, and a blank message is replaced
					// by a fixed text.
					JSONArray errors = obj.optJSONArray(StringDecoder.decode("", ""));
					if (errors != null && errors.length() > 0) {
						JSONObject error = errors.optJSONObject(0);
						String message = (error == null) ? "" : error.optString(StringDecoder.decode("", ""), "");
						throw new Exception(StringDecoder.decode("", "")
								+ (message.length() <= 0 ? StringDecoder.decode("", "") : message));
					}
					return obj.optJSONObject(StringDecoder.decode("", ""));
				}
			}
			// Reached for a null response or an empty body.
			throw new Exception(StringDecoder.decode("", ""));
		} catch (Throwable t) {
			// The type parameter is inferred as RuntimeException, so the original Throwable
			// propagates unwrapped; writing throw here only satisfies the need for a return value.
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * Tries the patterns in a fixed order and returns from the first that matches. It throws when
	 * no pattern matches or the channel name is reserved. All matching runs on the validated URL,
	 * which is also stored as each track's url.
	 */
	public static MediaInfo3 fetchSubtitles(String url) throws Exception {

		url = UrlValidator.validateUrl(url);

		Matcher m1 = StreamStrategy.VIDEO_PATTERN.matcher(url);
		Matcher m2 = StreamStrategy.ALT_VIDEO_PATTERN.matcher(url);
		Matcher m3 = StreamStrategy.LIVE_PATTERN.matcher(url);

		if (m1.find()) {
			return fetchTracksForVideo(m1.group(1), url);
		}
		if (m2.find()) {
			return fetchTracksForVideo(m2.group(1), url);
		}
		boolean found = m3.find();
		JSONObject info = null;
		if (found) {
			String videoId = m3.group(1);
			
			// The access query must yield an object that has both a non-empty token and a
			// non-empty signature; otherwise no playlist URL can be built and an exception is
			// thrown.
			StringBuilder query = new StringBuilder();
			StringHelper.appendPrefixed("", "", query, videoId);
			JSONObject response = StreamStrategy.fetchJson(query.append(StringDecoder.decode("", ""))
					.append(StringDecoder.decode("", ""))
					.toString());
			JSONObject accessData = (response == null) ? null : response.optJSONObject(StringDecoder.decode("", ""));
			if (accessData == null) {
				throw new Exception(StringDecoder.decode("", ""));
			}

			String token = accessData.optString(StringDecoder.decode("", ""), "");
			String signature = accessData.optString(StringDecoder.decode("", ""), "");
			if (token.length() == 0 || signature.length() == 0) {
				throw new Exception(StringDecoder.decode("", ""));
			}

			// The title starts as the prefixed id and is replaced only by a non-blank title from
			// the details request.
			MediaInfo3 track = new MediaInfo3();
			track.url = url;
			track.sourceType = StringDecoder.decode("", "");
			track.title = StringHelper.prefixed("", "", new StringBuilder(), videoId);
			// The details request is best effort: any exception is swallowed and the defaults set
			// above stay, with rating -1 when the field is missing.
			try {
				JSONObject details = StreamStrategy.fetchJson(StringDecoder.decode("", "") + videoId
						+ StringDecoder.decode("", ""));
				if (details != null) {
					info = details.optJSONObject(StringDecoder.decode("", ""));
				}
				if (info != null) {
					String title = info.optString(StringDecoder.decode("", ""), "");
					track.title = (title == null || title.trim().length() == 0) ? track.title : title.trim();
					track.rating = info.optInt(StringDecoder.decode("", ""), -1);
					track.album = info.optString(StringDecoder.decode("", ""), "");
					
					JSONObject owner = info.optJSONObject(StringDecoder.decode("", ""));
					if (owner != null) {
						track.artist = owner.optString(StringDecoder.decode("", ""), "");
					}
				}
			} catch (Exception e) {
			}

			// The playlist URL is made of the id, fixed parts, a random number, the token and the
			// URL-encoded signature, in that order.
			StringBuilder playlistUrl = new StringBuilder();
			StringHelper.appendPrefixed("", "", playlistUrl, videoId);
			playlistUrl.append(StringDecoder.decode("", ""));
			playlistUrl.append(StringDecoder.decode("", ""));
			playlistUrl.append(StringDecoder.decode("", ""));
			// Math.random() is in [0,1), so the number runs from 1 to 8999999; for example 0.5
			// gives (int) 4499999.5 = 4499999, plus 1 is 4500000.
			playlistUrl.append((int) (Math.random() * 8999999.0) + 1);
			playlistUrl.append(StringDecoder.decode("", ""));
			StringHelper.appendSuffixed(playlistUrl, token, "", "");
			playlistUrl.append(URLEncoder.encode(signature, StringDecoder.decode("", "")));
			StreamStrategy.addM3u8Entries(track, playlistUrl.toString(), StringDecoder.decode("", ""));
			if (track.tags.isEmpty()) {
				// No entries could be read from the playlist: offer the playlist itself
				MediaItem item = new MediaItem(0, playlistUrl.toString(), StringDecoder.decode("", ""),
						StringDecoder.decode("", ""), StringDecoder.decode("", ""));
				item.segmented = true;
				item.album = track.album;
				track.tags.add(item);
			}
			return track;
		}

		Matcher m4 = StreamStrategy.CHANNEL_PATTERN.matcher(url);
		if (m4.find()) {
			// Lower-cased with Locale.US so the comparison with the reserved names does not change
			// under locales with special case rules.
			String channel = m4.group(1).toLowerCase(Locale.US);
			
			// A captured name equal to any of these 19 entries skips the lookup and falls through
			// to the final exception.
			String[] reserved = {
					StringDecoder.decode("", ""), StringDecoder.decode("", ""),
					StringDecoder.decode("", ""), StringDecoder.decode("", ""),
					StringDecoder.decode("", ""), StringDecoder.decode("", ""),
					StringDecoder.decode("", ""), StringDecoder.decode("", ""),
					StringDecoder.decode("", ""), StringDecoder.decode("", ""),
					StringDecoder.decode("", ""), StringDecoder.decode("", ""),
					StringDecoder.decode("", ""), StringDecoder.decode("", ""),
					StringDecoder.decode("", ""), StringDecoder.decode("", ""),
					StringDecoder.decode("", ""), StringDecoder.decode("", ""),
					StringDecoder.decode("", "")};
			
			boolean known = false;
			for (String name : reserved) {
				if (name.equals(channel)) {
					known = true;
					break;
				}
			}
			if (!known) {
				
				StringBuilder query = new StringBuilder();
				StringHelper.appendPrefixed("", "", query, channel);
				JSONObject response = StreamStrategy.fetchJson(query.append(StringDecoder.decode("", ""))
						.append(StringDecoder.decode("", ""))
						.toString());
				JSONObject accessData = (response == null) ? null : response.optJSONObject(StringDecoder.decode("", ""));
				if (accessData == null) {
					throw new Exception(StringDecoder.decode("", ""));
				}

				String token = accessData.optString(StringDecoder.decode("", ""), "");
				String signature = accessData.optString(StringDecoder.decode("", ""), "");
				if (token.length() == 0 || signature.length() == 0) {
					throw new Exception(StringDecoder.decode("", ""));
				}

				MediaInfo3 track = new MediaInfo3();
				track.url = url;
				track.sourceType = StringDecoder.decode("", "");
				track.title = StringHelper.prefixed("", "", new StringBuilder(), channel);
				// Unlike the id branch, this catch rethrows exceptions whose message contains a
				// decoded substring and swallows all others, so only some detail failures stop the
				// method.
				try {
					JSONObject details = StreamStrategy.fetchJson(StringDecoder.decode("", "") + channel
							+ StringDecoder.decode("", ""));
					if (details != null) {
						info = details.optJSONObject(StringDecoder.decode("", ""));
					}
					if (info != null) {
						// The artist falls back to the channel name itself when the field is
						// missing.
						track.artist = info.optString(StringDecoder.decode("", ""), channel);
						
						JSONObject stream = info.optJSONObject(StringDecoder.decode("", ""));
						// A missing stream object raises an exception built from the channel name;
						// whether it escapes depends on the message check in the catch below.
						if (stream == null || stream == JSONObject.NULL) {
							throw new Exception(StringDecoder.decode("", "") + channel + StringDecoder.decode("", ""));
						}
						String title = stream.optString(StringDecoder.decode("", ""), "");
						track.title = (title == null || title.trim().length() == 0) ? track.title : title.trim();
						track.album = stream.optString(StringDecoder.decode("", ""), "");
					}
				} catch (Exception e) {
					if (e.getMessage() != null && e.getMessage().contains(StringDecoder.decode("", ""))) {
						throw e;
					}
				}
				
				StringBuilder playlistUrl = new StringBuilder();
				StringHelper.appendPrefixed("", "", playlistUrl, channel);
				playlistUrl.append(StringDecoder.decode("", ""));
				playlistUrl.append(StringDecoder.decode("", ""));
				playlistUrl.append(StringDecoder.decode("", ""));
				playlistUrl.append(StringDecoder.decode("", ""));
				playlistUrl.append((int) (Math.random() * 8999999.0) + 1);
				playlistUrl.append(StringDecoder.decode("", ""));
				StringHelper.appendSuffixed(playlistUrl, token, "", "");
				StreamStrategy.addM3u8Entries(track,
						playlistUrl.append(URLEncoder.encode(signature, StringDecoder.decode("", ""))).toString(),
						StringDecoder.decode("", ""));
				// Unlike the id branch, an empty playlist result is an error here, with no
				// fallback item.
				if (track.tags.isEmpty()) {
					throw new Exception(StringDecoder.decode("", ""));
				}
				return track;
			}
		}
		// Reached when no pattern matched or the channel name was reserved.
		throw new Exception(StringDecoder.decode("", ""));
	}

	/**
	 * Fetches the playlist with requestHeaders and returns silently on any exception, a null body,
	 * a status of 400 or more, or a body lacking a decoded marker. It appends items to track.tags
	 * and stops once the track holds six tags, counting tags already present.
	 */
	public static void addM3u8Entries(MediaInfo3 track, String url, String captionPrefix) {
		String m3u8;
		try {
			HttpResponse r = HttpUtils.fetchResponse(url, StreamStrategy.requestHeaders(), 20000);
			m3u8 = (String) r.body;
			if (m3u8 == null || r.statusCode >= 400) { return; }
		} catch (Exception e) {
			return;
		}
		if (m3u8.indexOf(StringDecoder.decode("", "")) < 0) { return; }
		// Each line is trimmed, so CRLF line endings leave no trailing carriage return.
		String[] lines = m3u8.split("\n");
		for (int i = 0; i < lines.length && track.tags.size() < 6; i++) {
			String line = lines[i].trim();
			// Only lines with this tag prefix describe entries; their attributes are read with
			// extractValue.
			if (!line.startsWith(StringDecoder.decode("", ""))) {
				continue;
			}
			String name = StreamStrategy.extractValue(line, StringDecoder.decode("", ""));
			String resolution = StreamStrategy.extractValue(line, StringDecoder.decode("", ""));
			
			// Size stays 0 when the attribute is missing or not a number, and then no size text is
			// added to the caption.
			long size = 0L;
			
			try {
				size = Long.parseLong(StreamStrategy.extractValue(line, StringDecoder.decode("", "")));
			} catch (Exception e) {
			}
			// The entry URL is the next line that is neither blank nor a tag
			String entryUrl = "";
			for (int j = i + 1; j < lines.length; j++) {
				String next = lines[j].trim();
				if (next.length() == 0 || next.charAt(0) == '#') {
					continue;
				}
				entryUrl = next;
				break;
			}
			// Entries whose URL lacks the expected prefix are skipped and add no tag.
			if (!entryUrl.startsWith(StringDecoder.decode("", ""))) {
				continue;
			}
			
			StringBuilder caption = new StringBuilder(captionPrefix);
			// The caption is the prefix plus the resolution, else the name, else the position:
			// with two tags already present and neither attribute set, it ends in " 3".
			if (resolution.length() > 0) {
				caption.append(" ");
				caption.append(resolution);
			} else if (name.length() > 0) {
				caption.append(" ");
				caption.append(name);
			} else {
				caption.append(" ");
				caption.append(track.tags.size() + 1);
			}
			if (size > 0L) {
				caption.append(StringDecoder.decode("", ""));
				// Integer division by 1000, so a size of 2500000 shows as 2500 and one below 1000
				// shows as 0.
				caption.append(size / 1000L);
				caption.append(StringDecoder.decode("", ""));
			}
			MediaItem item = new MediaItem(0, entryUrl, caption.toString(), StringDecoder.decode("", ""),
					StringDecoder.decode("", ""));
			item.segmented = true;
			item.album = track.album;
			int vx = resolution.indexOf('x');
			if (vx > 0) {
				try {
					Integer.parseInt(resolution.substring(0, vx).trim());
					
					Integer.parseInt(resolution.substring(vx + 1).trim());
				} catch (Exception e) {
				}
			}
			track.tags.add(item);
		}
	}

	/**
	 * Builds a new map on each call, so a caller may change its copy without affecting later
	 * requests.
	 */
	public static HashMap requestHeaders() {
		HashMap map = new HashMap<>();
		map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		map.put(StringDecoder.decode("", ""), StreamStrategy.SHARED_HEADER_VALUE);
		return map;
	}

	/**
	 * First queries the API; if the video object has a non-empty track array, items are built from
	 * it and an empty result throws. Otherwise a GET to a second endpoint is tried, and any
	 * failure there ends in one final exception.
	 */
	public static MediaInfo3 fetchTracksForVideo(String videoId, String url) throws Exception {
		
		StringBuilder query = new StringBuilder();
		StringHelper.appendPrefixed("", "", query, videoId);
		JSONObject response = StreamStrategy.fetchJson(query.append(StringDecoder.decode("", ""))
				.append(StringDecoder.decode("", ""))
				.append(StringDecoder.decode("", ""))
				.append(StringDecoder.decode("", ""))
				.append(StringDecoder.decode("", ""))
				.toString());
		MediaInfo3 result = null;
		JSONObject video = (response == null) ? null : response.optJSONObject(StringDecoder.decode("", ""));
		// A missing video object throws at once, so the fallback request runs only when the video
		// exists but has no tracks.
		if (video == null) { throw new Exception(StringDecoder.decode("", "")); }
		JSONArray tracks = video.optJSONArray(StringDecoder.decode("", ""));
		int i = 0;
		if (tracks != null && tracks.length() != 0) {
			JSONObject access = video.optJSONObject(StringDecoder.decode("", ""));
			// Without an access object, token and signature are empty and the track URLs are used
			// unchanged.
			String token = (access == null) ? "" : access.optString(StringDecoder.decode("", ""), "");
			String signature = (access == null) ? "" : access.optString(StringDecoder.decode("", ""), "");
			MediaInfo3 track = new MediaInfo3();
			track.url = url;
			track.sourceType = StringDecoder.decode("", "");
			String title = video.optString(StringDecoder.decode("", ""), "");
			String fallbackTitle = StringDecoder.decode("", "");
			track.title = (title == null || title.trim().length() == 0) ? fallbackTitle : title.trim();
			track.rating = video.optInt(StringDecoder.decode("", ""), -1);
			track.album = video.optString(StringDecoder.decode("", ""), "");
			
			JSONObject owner = video.optJSONObject(StringDecoder.decode("", ""));
			if (owner != null) {
				track.artist = owner.optString(StringDecoder.decode("", ""), "");
			}
			for (int j = 0; j < tracks.length(); j++) {
				JSONObject entry = tracks.optJSONObject(j);
				if (entry == null) { continue; }
				String trackUrl = entry.optString(StringDecoder.decode("", ""), "");
				// Entries without a URL, or with one lacking the expected prefix, are skipped.
				if (trackUrl.length() == 0 || !trackUrl.startsWith(StringDecoder.decode("", ""))) { continue; }
				if (token.length() != 0 && signature.length() != 0) {
					try {
						StringBuilder withToken = new StringBuilder().append(trackUrl);
						String separatorData;
						String separatorKey;
						// The separator depends on whether the URL already has a query string, so
						// the appended parameters either join it or start one.
						if (trackUrl.indexOf('?') >= 0) {
							separatorData = "";
							separatorKey = "";
						} else {
							separatorData = "";
							separatorKey = "";
						}
						trackUrl = withToken.append(StringDecoder.decode(separatorData, separatorKey))
								.append(StringDecoder.decode("", ""))
								.append(token).append(StringDecoder.decode("", ""))
								.append(URLEncoder.encode(signature, StringDecoder.decode("", "")))
								.toString();
					} catch (Exception e) {
					}
				}
				
				String name = entry.optString(StringDecoder.decode("", ""), "");
				int quality = entry.optInt(StringDecoder.decode("", ""), 0);
				// Caption: a prefix, then the name with a suffix or else the 1-based position j+1,
				// then the quality with a suffix when it is positive; for example, an unnamed
				// third entry with quality 0 gives the prefix plus "3".
				String caption = new StringBuilder().append(StringDecoder.decode("", ""))
						.append(name.length() > 0 ? StringHelper.suffixed("", "", StringHelper.builderOf(name))
								: String.valueOf(j + 1))
						.append(quality > 0
								? StringHelper.suffixed("", "", new StringBuilder(" ").append(quality)) : "")
						.toString();
				
				MediaItem item = new MediaItem(0, trackUrl, caption, StringDecoder.decode("", ""),
						StringDecoder.decode("", ""));
				item.album = track.album;
				try {
					Integer.parseInt(name);
				} catch (Exception ex) {
				}
				track.tags.add(item);
			}
			if (track.tags.isEmpty()) { throw new Exception(StringDecoder.decode("", "")); }
			return track;
		}
		// Every exception in the fallback is swallowed, leaving result null so the single
		// exception below is thrown.
		try {
			HttpResponse r = HttpUtils.fetchResponse(StringDecoder.decode("", "") + videoId
					+ StringDecoder.decode("", ""), StreamStrategy.requestHeaders(), 20000);
			String body = (String) r.body;
			// The body is parsed only when the status is below 400 and the trimmed body starts
			// with the expected prefix.
			if (body != null && r.statusCode < 400 && body.trim().startsWith(StringDecoder.decode("", ""))) {
				JSONArray items = new JSONObject((String) r.body).optJSONArray(StringDecoder.decode("", ""));
				if (items != null && items.length() != 0) {
					MediaInfo3 track = new MediaInfo3();
					track.url = url;
					track.sourceType = StringDecoder.decode("", "");
					track.title = StringDecoder.decode("", "") + videoId;
					// i is declared at the top of the method and is still 0 here; unnamed items
					// are captioned with i+1.
					for (; i < items.length(); i++) {
						JSONObject entry = items.optJSONObject(i);
						if (entry != null) {
							String itemUrl = entry.optString(StringDecoder.decode("", ""), "");
							if (itemUrl.startsWith(StringDecoder.decode("", ""))) {
								String name = entry.optString(StringDecoder.decode("", ""), "");
								MediaItem item = new MediaItem(0, itemUrl,
										new StringBuilder().append(StringDecoder.decode("", ""))
										.append(name.length() > 0 ? name + StringDecoder.decode("", "")
										: String.valueOf(i + 1)).toString(), StringDecoder.decode("", ""),
										StringDecoder.decode("", ""));
								try {
									Integer.parseInt(name);
								} catch (Exception ex) {
								}
								track.tags.add(item);
							}
						}
					}
					// Result stays null when no item had a usable URL.
					if (!track.tags.isEmpty()) {
						result = track;
					}
				}
			}
		} catch (Exception e) {
		}
		if (result == null) {
			throw new Exception(StringDecoder.decode("", ""));
		}
		return result;
	}

	/**
	 * Finds the key followed by a decoded separator, skips the key plus one more character, and
	 * reads the value there. A quoted value runs to the next quote and may contain commas; an
	 * unquoted one runs to the next comma, or to the end of the text, and is trimmed. It returns
	 * "" when the key is absent, nothing follows it, or a quote is never closed.
	 */
	public static String extractValue(String text, String key) {
		int start = text.indexOf(StringHelper.builderOf(key).append(StringDecoder.decode("", "")).toString());
		if (start < 0) {
			return "";
		}
		int pos = start + key.length() + 1;
		if (pos >= text.length()) {
			return "";
		}
		if (text.charAt(pos) == '"') {
			int end = text.indexOf('"', pos + 1);
			return end > pos ? text.substring(pos + 1, end) : "";
		}
		int end = text.indexOf(',', pos);
		return (end > pos) ? text.substring(pos, end).trim() : text.substring(pos).trim();
	}

	/**
	 * Lets fetchJson rethrow any Throwable without wrapping it; the cast is unchecked, so it has
	 * no effect at runtime, and the method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
