package unnamed;

/** Dialog flags, and the lookup of a page on a host that the site extractors know. */
public abstract class DialogState {
    public static volatile boolean dialogShowing;
    public static volatile boolean wasShowing;

    // Runs the site extractors on the page; their links become the result's entries.
    public static MediaInfo3 fetchByHost(String url) {
        MediaInfo page = MediaUtils.normalizeMediaInfo(MediaUtils.extractMedia(url));
        MediaInfo3 result = new MediaInfo3();
        result.url = page.sourceUrl.length() > 0 ? page.sourceUrl : url;
        result.title = page.title;
        result.coverUrl = page.thumbnailUrl;
        result.tags.addAll(page.links);
        return MediaUtils.sanitizeResult(result);
    }
}
