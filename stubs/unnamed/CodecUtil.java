// Stand-in: the media engine's codec MIME fallback, written from its caller.
package unnamed;

public final class CodecUtil {
    private CodecUtil() {}

    /** A decoder MIME type that can also play the format (Dolby Vision falls back to HEVC/AVC), or null. */
    public static String alternativeMimeType(Format format) {
        if ("audio/eac3-joc".equals(format.sampleMimeType)) return "audio/eac3";
        if ("video/dolby-vision".equals(format.sampleMimeType) && format.codecs != null) {
            String c = format.codecs;
            if (c.startsWith("dvhe") || c.startsWith("dvh1")) return "video/hevc";
            if (c.startsWith("dvav") || c.startsWith("dva1")) return "video/avc";
        }
        return null;
    }
}
