package unnamed;

/** Turns one entered link into its media info (the download panel's resolver). */
public interface ActivityCallback {
    MediaInfo3 createTrackOutput(String url) throws Exception;
}
