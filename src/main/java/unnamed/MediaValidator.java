package unnamed;

import java.io.File;
import java.io.FileInputStream;

/** Checks that a downloaded file looks like media and not an error page. */
public final class MediaValidator {
    private MediaValidator() {}

    /** False for a missing or tiny file, or one that starts like HTML/JSON/XML text. */
    public static boolean isValidMedia(File file, int type) {
        if (file == null || !file.isFile() || file.length() < 512) return false;
        byte[] head = new byte[64];
        int n;
        try (FileInputStream in = new FileInputStream(file)) {
            n = in.read(head);
        } catch (Exception e) {
            return false;
        }
        int i = 0;
        while (i < n && head[i] <= ' ' && head[i] >= 0) i++;
        if (i >= n) return false;
        char c = (char) head[i];
        return c != '<' && c != '{' && c != '[';
    }
}
