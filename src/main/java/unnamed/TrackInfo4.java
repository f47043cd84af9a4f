/*
 * Holds a track's title, file path and tag fields, with getters that return the trimmed value, or
 * the given fallback when it is null or blank.
 */
package unnamed;

public final class TrackInfo4 {

    public String title;
    public final String filePath;
    public String artist = "";
    public String album = "";
    public String genre = "";
    public int year = 0;

    public TrackInfo4(String title, String filePath) {
        this.title = title;
        this.filePath = filePath;
    }

    public final String getArtistOr(String fallback) {
        return artist != null && artist.trim().length() > 0 ? artist.trim() : fallback;
    }

    public final String getTitleOr(String fallback) {
        return title != null && title.trim().length() > 0 ? title.trim() : fallback;
    }
}
