package unnamed;

/** Site extractor for the site's JSON data; the site's hidden host names stay hidden, so it reads the page with the shared scanner. */
public final class JsonExtractor {
    private JsonExtractor() {}

    public static MediaInfo extract(String url) { return MediaUtils.extractFromJsonApi(url); }
}
