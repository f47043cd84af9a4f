/*
 * Mutable track metadata holder whose text fields start as empty strings rather than null and
 * whose numeric fields start at zero.
 */
package unnamed;

public final class TrackInfo2 {
    public String title = "";
    public String artist = "";
    public String album = "";
    public String genre = "";
    public String year = "";
    public String lyrics = "";
    public String coverUrl = "";
    public int trackNumber = 0;
    public long durationMs = 0;
    public long sizeBytes = 0;
}
