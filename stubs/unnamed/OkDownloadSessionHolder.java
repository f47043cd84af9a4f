// Stand-in: the session of the remote audio conversion server, which isn't here: no key, every conversion fails (null).
package unnamed;

import java.io.File;

public final class OkDownloadSessionHolder {
    public static String status = "";
    public static long deadline;
    public static ConversionCallback callback;
    public static String progressText = "";

    private OkDownloadSessionHolder() {}

    public static String getApiKey() {
        return "";
    }

    public static void setProgressText(String text) {
        progressText = text;
    }

    public static boolean isTimedOut() {
        return System.currentTimeMillis() > deadline;
    }

    /** A conversion result is usable when it is a file of at least 1 KiB. */
    public static boolean isValidOutput(File result, File source) {
        return result != null && result.isFile() && result.length() >= 1024;
    }

    public static File convertPrimary(File input, File output) {
        return unavailable();
    }

    public static File convertWith(File input, File output, String liteModel, String regularModel, boolean first) {
        return unavailable();
    }

    private static File unavailable() {
        status = "conversion server not available";
        return null;
    }
}
