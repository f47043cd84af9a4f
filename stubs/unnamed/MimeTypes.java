// Stand-in: the media engine's MIME type helpers, written from their callers.
package unnamed;

import java.util.Locale;

public final class MimeTypes {
    private MimeTypes() {}

    /** Lower-cases and maps known aliases to their standard names. */
    public static String normalizeMimeType(String mime) {
        if (mime == null) return null;
        mime = mime.trim().toLowerCase(Locale.US);
        switch (mime) {
            case "audio/x-flac": return "audio/flac";
            case "audio/mp3": return "audio/mpeg";
            case "audio/x-wav": return "audio/wav";
            case "application/x-mpegurl": return "application/x-mpegURL";
            default: return mime;
        }
    }

    public static String normalize(String mime) { return normalizeMimeType(mime); }

    public static String fromMime(String mime) { return normalizeMimeType(mime); }

    public static String lookup(String mime) { return normalizeMimeType(mime); }

    /** MIME type from a file name's extension; null when unknown. */
    public static String fromFileName(String name) {
        if (name == null) return null;
        String n = name.toLowerCase(Locale.US);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".heic") || n.endsWith(".heif")) return "image/heif";
        if (n.endsWith(".bmp")) return "image/bmp";
        return null;
    }

    private static String top(String mime) {
        int i = mime == null ? -1 : mime.indexOf('/');
        return i < 0 ? null : mime.substring(0, i);
    }

    public static boolean isVideo(String mime) { return "video".equals(top(mime)); }

    public static boolean isImageMimeType(String mime) { return "image".equals(top(mime)); }

    /** Track type: 1 audio, 2 video, 3 text, 4 image, 5 metadata, -1 unknown. */
    public static int getTrackType(String mime) {
        if (mime == null || mime.isEmpty()) return -1;
        String t = top(mime);
        if ("audio".equals(t)) return 1;
        if ("video".equals(t)) return 2;
        if ("image".equals(t)) return 4;
        if ("text".equals(t) || mime.equals("application/x-subrip") || mime.equals("application/ttml+xml")
                || mime.equals("application/cea-608") || mime.equals("application/cea-708")) return 3;
        if (mime.equals("application/id3") || mime.equals("application/x-emsg") || mime.equals("application/x-scte35")) return 5;
        return -1;
    }

    /** Video sample MIME type named by a codecs string, or null. */
    public static String getVideoCodecType(String codecs) { return codecType(codecs, true); }

    /** Audio sample MIME type named by a codecs string, or null. */
    public static String getAudioCodecType(String codecs) { return codecType(codecs, false); }

    private static String codecType(String codecs, boolean video) {
        if (codecs == null) return null;
        for (String c : codecs.split(",")) {
            String m = forCodec(c.trim().toLowerCase(Locale.US));
            if (m != null && (video ? isVideo(m) : m.startsWith("audio/"))) return m;
        }
        return null;
    }

    private static String forCodec(String c) {
        if (c.startsWith("avc1") || c.startsWith("avc3")) return "video/avc";
        if (c.startsWith("hev1") || c.startsWith("hvc1")) return "video/hevc";
        if (c.startsWith("vp9") || c.startsWith("vp09")) return "video/x-vnd.on2.vp9";
        if (c.startsWith("vp8") || c.startsWith("vp08")) return "video/x-vnd.on2.vp8";
        if (c.startsWith("av01")) return "video/av01";
        // Every mp4a codec maps to audio/mp4a-latm here, whereas the media3 helper reads the
        // object type after the dot, so that mp4a.6B gives audio/mpeg.
        if (c.startsWith("mp4a")) return "audio/mp4a-latm";
        if (c.startsWith("ac-3") || c.startsWith("dac3")) return "audio/ac3";
        if (c.startsWith("ec-3") || c.startsWith("dec3")) return "audio/eac3";
        if (c.startsWith("opus")) return "audio/opus";
        if (c.startsWith("vorbis")) return "audio/vorbis";
        if (c.startsWith("flac")) return "audio/flac";
        return null;
    }
}
