// Stand-in: the media engine's MIME normalizer.
package unnamed;

public final class MimeTypeUtil {
    private MimeTypeUtil() {}

    public static String normalize(String mime) { return MimeTypes.normalizeMimeType(mime); }
}
