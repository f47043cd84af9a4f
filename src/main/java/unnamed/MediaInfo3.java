/*
 * Mutable metadata record for one media entry. Text fields start empty rather than null and
 * numeric fields start at -1; tags is final, but its contents can change.
 */
package unnamed;

import java.util.ArrayList;

public final class MediaInfo3 {
    public String url = "";
    public String sourceType = "";
    public String title = "";
    public String artist = "";
    public String album = "";
    public String genre = "";
    public String year = "";
    public long createdAt = -1L;
    public long modifiedAt = -1L;
    public long lastPlayedAt = -1L;
    public int rating = -1;
    public long durationMs = -1L;
    public String coverUrl = "";
    public String filePath = "";
    public String mimeType = "";
    public String lyrics = "";
    public final ArrayList<MediaItem> tags = new ArrayList<>();
}
