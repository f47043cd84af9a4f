package unnamed;

/** A saved playback position. */
public final class BookmarkEntry {
    public String path = "";
    public String title = "";
    public int position;
}
