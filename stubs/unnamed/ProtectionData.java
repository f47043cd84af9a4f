// Stand-in for the media engine's map of rendition reports by playlist URI, written from its callers.
package unnamed;

import android.net.Uri;
import java.util.HashMap;

public final class ProtectionData extends HashMap<Uri, RenditionInfo> {
    public RenditionInfo get(Uri uri) { return super.get(uri); }
}
