package unnamed;

/** The app's built-in service endpoints (hidden like its other strings), probed by the health check. */
public final class DefaultEndpoints {
    public static final String[] urls = {StringDecoder.decode("", ""), StringDecoder.decode("", "")};
}
