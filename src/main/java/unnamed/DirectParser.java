/*
 * Builds a one-entry media result for a URL that points straight at a file: a HEAD request gives
 * the content type, and the path's last segment gives the title and extension.
 */
package unnamed;

import android.net.Uri;
import java.net.HttpURLConnection;
import java.util.Locale;

/** A link that is itself the media file: one entry, its kind from the served content type. */
public abstract class DirectParser {
    public static MediaInfo3 parse(String url) throws Exception {
        url = UrlValidator.validateUrl(url);
        String mime = "";
        HttpURLConnection connection = HttpUtils.openConnection2(url, HttpUtils.defaultHeaders(), 15000);
        try {
            connection.setRequestMethod("HEAD");
            int code = connection.getResponseCode();
            // Status 400 and above fails the parse.
            if (code >= 400) throw new Exception("HTTP " + code);
            // Parameters are dropped, so "audio/mpeg; charset=x" gives "audio/mpeg".
            if (connection.getContentType() != null) mime = connection.getContentType().split(";")[0].trim();
        } finally {
            connection.disconnect();
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.length() == 0) name = SiteDetector.detect(url);
        // Requiring dot > 0 means ".mp3" keeps its whole name as title with no extension, while
        // "song.MP3" gives title "song" and extension "mp3".
        int dot = name.lastIndexOf('.');
        String extension = dot > 0 ? name.substring(dot + 1).toLowerCase(Locale.US) : "";
        MediaInfo3 info = new MediaInfo3();
        info.url = url;
        info.title = dot > 0 ? name.substring(0, dot) : name;
        info.mimeType = mime;
        // Kind 2 for audio, 0 for video, 1 for anything else, including an empty type.
        int type = mime.startsWith("audio/") ? 2 : mime.startsWith("video/") ? 0 : 1;
        info.tags.add(new MediaItem(type, url, info.title, extension, mime));
        return info;
    }
}
