package unnamed;

/** Takes the code (id) of a media link. */
public final class LinkUtil {
    private LinkUtil() {}

    public static String extractCode(String url) { return Patterns.extractKey(url); }
}
