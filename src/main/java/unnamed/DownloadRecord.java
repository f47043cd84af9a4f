package unnamed;

/** Tags and save options of a downloaded file: written into the file and the media store. */
public final class DownloadRecord {
    public String title;
    public String artist;
    public String album;
    public String albumArtist;
    public String genre;
    public String year;
    public String createdYear;
    public String comment;
    public String description;
    public String composer;
    public String uploader;
    public String lyrics;
    public String displayName;
    public String displayTitle;
    public String fileTitle;
    public String keywords;
    public String subtitle;
    public String caption;
    public String mimeType;
    public String format;
    public String platform;
    public String site;
    public String query;
    /** Capture time in seconds; 0 when unknown. */
    public long timestamp;
    /** Location; negative when unknown. */
    public double latitude = -1;
    public double longitude = -1;
    public double altitude = -1;
    /** Cover art written with the tags. */
    public byte[] metadata;
}
