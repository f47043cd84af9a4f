/*
 * Plain holder filled by the extractors. The constructor sets only the kind, link, label,
 * extension and MIME type, and the other fields stay null, zero or false until a caller assigns
 * them.
 */
package unnamed;

/** One downloadable link of a resolved page: kind (0 video, 1 file/other, 2 audio), url, label and format. */
public final class MediaItem {
    public int type;
    public String url;
    public String title;
    public String extension;
    public String mimeType;
    /**
     * MediaResolver.addEntry sets this to the companion link, or to url itself when no companion
     * longer than 8 characters is given.
     */
    public String source;
    public String album;
    public String baseUrl;
    public String audioUrl;
    public String note;
    public String sharedText;
    public String thumbnailUrl;
    public String duration;
    public long durationSec;
    public boolean segmented;
    public boolean flagged;
    public boolean synced;

    public MediaItem(int type, String url, String title, String extension, String mimeType) {
        this.type = type;
        this.url = url;
        this.title = title;
        this.extension = extension;
        this.mimeType = mimeType;
    }
}
