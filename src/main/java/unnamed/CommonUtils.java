package unnamed;

import android.content.ContentValues;
import java.io.File;

/** Small shared helpers of the file saving code. */
public final class CommonUtils {
    private CommonUtils() {}

    public static void checkNotNullParam(String name, Object value) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    /** Puts the trimmed value when it is not blank. */
    public static void putTrimmed(ContentValues cv, String key, String value) {
        if (value != null && value.trim().length() > 0) cv.put(key, value.trim());
    }

    /** Writes the save options' tags (and cover art) into an MP4/M4A file; false when it could not. */
    public static boolean embedMetadata(File file, DownloadRecord opts, byte[] coverArt) {
        return HttpClient2.embedMetadata(file, opts, coverArt);
    }
}
