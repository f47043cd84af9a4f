package unnamed;

/** A link found for a query: whether one was found, its url, title and kind. */
public final class UrlInfo {
    public boolean valid;
    public String url;
    public String title;
    public String type;
}
