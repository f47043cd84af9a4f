package unnamed;

import android.net.Uri;
import java.util.Locale;

/** Names the site of a link: the host's main label ("example" for www.example.com), "" when none. */
public final class SiteDetector {
    private SiteDetector() {}

    public static String detect(String url) {
        String host = url == null ? null : Uri.parse(url.trim()).getHost();
        if (host == null) return "";
        String[] labels = host.toLowerCase(Locale.US).split("\\.");
        return labels.length >= 2 ? labels[labels.length - 2] : labels[0];
    }
}
