package unnamed;

import java.util.regex.Pattern;

/** Loads the media of a page link, and hands a lookup task's result back in shape. */
public abstract class MediaLoader {
    public static final Pattern linkPattern = Pattern.compile("https?://\\S+", Pattern.CASE_INSENSITIVE);

    // The generic extractor, told the page's site.
    public static MediaInfo3 loadMedia(String url) throws Exception {
        return MediaUtils.sanitizeResult(MediaFileUtils.fetchRemoteMetadata(url, SiteDetector.detect(url)));
    }

    public static MediaInfo3 loadInfo(String url) {
        return SourceResolver.resolveCached(url);
    }

    public static MediaInfo3 loadVideo(String url) throws Exception {
        return loadFresh(url);
    }

    public static MediaInfo3 loadAudio(String url) throws Exception {
        return loadFresh(url);
    }

    // A new lookup, past the cached result (whose links may have expired).
    static MediaInfo3 loadFresh(String url) throws Exception {
        SourceResolver.cache.remove(UrlValidator.validateUrl(url));
        return SourceResolver.resolveCached(url);
    }

    public static Object load(MediaInfo3 info) {
        return MediaUtils.sanitizeResult(info);
    }

    public static Object loadWithQuery(MediaInfo3 info, String query) {
        if (info != null) info.url = query;
        return load(info);
    }
}
