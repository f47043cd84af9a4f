package unnamed;

/** The tags a file name template is filled from. */
public final class NameTemplateSource {
    public String artist;
    public String title;
    public String album;
    public String genre;
    public String year;
    public String track;
    public String disc;
    public int trackIndex;

    public String getArtist() {
        return artist == null ? "" : artist;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }
}
