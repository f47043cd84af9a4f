package unnamed;

/** A list row that knows its place. */
public final class ListItem {
    public int position;
}
