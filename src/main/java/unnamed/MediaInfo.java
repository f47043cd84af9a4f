package unnamed;

public final class MediaInfo {

    public String title;
    public String url;
    public String author;
    public String subtitle;
    public String imageUrl;
}
