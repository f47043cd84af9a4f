// Stand-in for the media engine's playlist base (base URI, tags, independent segments), written from its callers.
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class TimelineBase implements FilterableManifest {
    public final String baseUri;
    public final List tags;
    public final boolean hasIndependentSegments;

    public TimelineBase(String baseUri, List tags, boolean hasIndependentSegments) {
        this.baseUri = baseUri;
        this.tags = Collections.unmodifiableList(tags);
        this.hasIndependentSegments = hasIndependentSegments;
    }

    /** A copy keeping only the given stream keys. */
    public abstract Object copy(List streamKeys);
}
