package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

// An app update as the update server describes it, or a download request for one of its links.
public final class ServiceSession {
    public String title;
    public String versionName;
    public int versionCode;
    public String message;
    public String downloadUrl;
    public String fallbackUrl;
    public String pageUrl;
    public String resolvedUrl;
    public String sha256;
    public boolean mandatory;
    public boolean dismissible;
    /** NamedValue2 links (label, url). */
    public final ArrayList assets = new ArrayList();

    /** The link to fetch the package from: the direct link, else the fallback, else the page. */
    public String getDownloadUrl() {
        return firstNonEmpty(downloadUrl, fallbackUrl, pageUrl);
    }

    /** The trimmed string at key, "" when missing or null. */
    public static String readString(String key, JSONObject json) {
        Object value = json == null ? null : json.opt(key);
        return value == null || value == JSONObject.NULL ? "" : String.valueOf(value).trim();
    }

    public static String firstNonEmpty(String... values) {
        return MetadataLookup.firstNonBlank(values);
    }
}
