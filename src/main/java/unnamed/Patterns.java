package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Link name helpers of the name parser. */
public final class Patterns {
    /** An id: six or more letters, digits, '-' or '_'. */
    public static final Pattern DEFAULT_PATTERN = Pattern.compile("[A-Za-z0-9_-]{6,}");

    private Patterns() {}

    /** The id in the last path segment of the link, or "". */
    public static String extractKey(String name) {
        String s = cleanName(name);
        Matcher m = DEFAULT_PATTERN.matcher(s.substring(s.lastIndexOf('/') + 1));
        return m.find() ? m.group() : "";
    }

    /** The link without query, fragment and trailing slashes. */
    public static String cleanName(String name) {
        String s = name.trim();
        int cut = s.indexOf('?');
        int hash = s.indexOf('#');
        if (hash >= 0 && (cut < 0 || hash < cut)) cut = hash;
        if (cut >= 0) s = s.substring(0, cut);
        while (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s;
    }
}
