/*
 * Plain mutable data holder that callers fill field by field. The two lists are final and created
 * empty, so entries are appended rather than the list being replaced.
 */
package unnamed;

import java.util.ArrayList;

public final class MediaInfo {

    public String title;
    public String url;
    public String author;
    public String subtitle;
    public String imageUrl;
    // A resolved page: its source, text and links (MediaItem) or streams (StreamEntry).
    public String sourceUrl = "";
    public String description = "";
    public String thumbnailUrl = "";
    public final ArrayList<MediaItem> links = new ArrayList<>();
    public String mainUrl = "";
    public String sourceId = "";
    public String details = "";
    public String origin = "";
    public String label = "";
    public int state;
    public int durationSeconds;
    /**
     * Both counts start at -1 rather than 0, so a count that was never filled can be told apart
     * from a real zero.
     */
    public long primaryCount = -1L;
    public long secondaryCount = -1L;
    public final ArrayList<StreamEntry> streams = new ArrayList<>();
}
