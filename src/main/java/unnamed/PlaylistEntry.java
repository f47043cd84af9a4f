package unnamed;

/** A named value of the stored account list. */
public final class PlaylistEntry {
    public final String name;
    public String value;

    public PlaylistEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
