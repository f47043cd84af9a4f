// Stand-in: the media engine's manifest parser contract (parses what was loaded from a uri), written from its callers.
package unnamed;

import android.net.Uri;
import java.io.IOException;

public interface UriParser {
    Object loadFromUri(Uri uri, SourceStream dataSource) throws IOException;
}
