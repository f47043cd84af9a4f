package unnamed;

/** Looks a link up through the resolvers; the key found in the link names the result. */
public abstract class GeocodeClient {
    // A fresh result (not the cached one): the caller relabels its entries.
    public static MediaInfo3 search(String url, String key) throws Exception {
        String cleaned = UrlValidator.validateUrl(url);
        MediaInfo3 info = MediaUtils.sanitizeResult(SourceResolver.resolveWithStrategy(SiteDetector.detect(cleaned), cleaned));
        if (info.filePath == null || info.filePath.length() == 0) info.filePath = key;
        return info;
    }
}
