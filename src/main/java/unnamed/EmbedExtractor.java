package unnamed;

/** Site extractor for the site's embed page; the site's hidden host names stay hidden, so it reads the page with the shared scanner. */
public final class EmbedExtractor {
    private EmbedExtractor() {}

    public static MediaInfo extract(String url) { return MediaUtils.extractFromPage(url); }
}
