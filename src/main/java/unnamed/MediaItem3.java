/*
 * Mutable set of page details. The three final lists always exist, while links starts empty but
 * can be reassigned. getTitle and getAuthor turn a missing value into an empty string.
 */
package unnamed;

import java.util.ArrayList;

/** Track details gathered from a page: names, pictures and the candidate media links found on it. */
public final class MediaItem3 {
    public String videoId;
    public String source;
    public String pageUrl;
    public String title;
    public String author;
    public String artist;
    public String album;
    public String description;
    public String keywords;
    public String language;
    public String releaseDate;
    public String cover;
    public String coverUrl;
    public String thumbnail;
    public int duration;
    public final ArrayList candidateUrls = new ArrayList<>();
    public final ArrayList labels = new ArrayList<>();
    public final ArrayList urls = new ArrayList<>();
    public ArrayList links = new ArrayList<>();

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getAuthor() {
        return author == null ? "" : author;
    }
}
