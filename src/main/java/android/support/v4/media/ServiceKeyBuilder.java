package android.support.v4.media;

/** Joins the two halves of a system service name. */
public final class ServiceKeyBuilder {
    public static String build(String first, String second) {
        return (first == null ? "" : first) + (second == null ? "" : second);
    }
}
