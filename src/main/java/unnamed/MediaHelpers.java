package unnamed;

import android.net.Uri;
import java.net.URI;

/** Helpers of the segment request builder. */
public final class MediaHelpers {
    private MediaHelpers() {}

    public static void checkState(boolean condition) {
        MediaFileUtils.checkState(condition);
    }

    /** Resolves a reference against a base URL (RFC 3986); the reference alone when either can't be parsed. */
    public static Uri resolveUri(String base, String reference) {
        try {
            return Uri.parse(base == null ? reference : URI.create(base).resolve(reference == null ? "" : reference).toString());
        } catch (IllegalArgumentException e) {
            return Uri.parse(reference);
        }
    }
}
