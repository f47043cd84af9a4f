package unnamed;

/** Site extractor for any page's media meta tags; the site's hidden host names stay hidden, so it reads the page with the shared scanner. */
public final class GenericExtractor {
    private GenericExtractor() {}

    public static MediaInfo extract(String url) { return MediaUtils.extractFromMetaTags(url); }
}
