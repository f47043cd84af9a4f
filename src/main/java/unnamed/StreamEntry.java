package unnamed;

/** One stream of a resolved media page: type (0, 1 main url, 2 format stream), url, label, format and mime type. */
public final class StreamEntry {
    public final int type;
    public final String url;
    public final String label;
    public final String format;
    public final String mimeType;
    public boolean preferred;
    public String parentUrl;

    public StreamEntry(int type, String url, String label, String format, String mimeType) {
        this.type = type;
        this.url = url;
        this.label = label;
        this.format = format;
        this.mimeType = mimeType;
    }
}
