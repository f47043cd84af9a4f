package unnamed;

/** Site extractor for the site's JSON API; the site's hidden host names stay hidden, so it reads the page with the shared scanner. */
public final class ApiExtractor {
    private ApiExtractor() {}

    public static MediaInfo extract(String url) { return MediaUtils.extractFromJsonApi(url); }
}
