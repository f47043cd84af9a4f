package unnamed;

/** One link in the download queue. Status: 0 waiting, 1 running, 2 stopped, 3 done, 4 failed. */
public final class MediaInfo2 {
    public String name = "";
    public String path = "";
    public String label = "";
    public String key = "";
    public String message = "";
    public int status;
    public int retryCount;
    public long addedAt;
}
