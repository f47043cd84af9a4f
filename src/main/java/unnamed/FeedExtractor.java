package unnamed;

/** Site extractor for the site's feed links; the site's hidden host names stay hidden, so it reads the page with the shared scanner. */
public final class FeedExtractor {
    private FeedExtractor() {}

    public static MediaInfo extract(String url) { return MediaUtils.extractFromTokenLinks(url); }
}
