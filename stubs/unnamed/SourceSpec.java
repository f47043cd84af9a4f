// Stand-in: small working replacement for the media engine's stream representation base (format, segments, range, base urls), written from its callers.
package unnamed;

import java.util.ArrayList;

public abstract class SourceSpec {
    public final Format format;
    public final ContentEntryList segments;
    public final SegmentRange range;
    public final ArrayList baseUrls;

    public SourceSpec(Format format, ContentEntryList segments, SegmentRange range, ArrayList baseUrls) {
        this.format = format;
        this.segments = segments;
        this.range = range;
        this.baseUrls = baseUrls;
    }

    public abstract SegmentLookup getSeekMap();

    public abstract String getBaseUrl();

    public abstract SourceOptions getTimeRange();
}
