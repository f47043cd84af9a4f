package unnamed;

/** One track found by a site search: its title, artist, length and stream. */
public final class SearchItem {
    public String title = "";
    public String artist = "";
    public int durationSec;
    public String streamUrl = "";
    public String streamType = "";
    public String thumbnailUrl = "";
    public String source = "";
    public double score;
}
