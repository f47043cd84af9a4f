package unnamed;

import java.util.Collection;

// Kind 3: a motion photo's XMP data (presentation time and its container items).
public final class XmpMetadata {
    public final int kind;
    public final long presentationTimestampUs;
    public final Collection mediaItems;

    public XmpMetadata(int kind, long presentationTimestampUs, Collection mediaItems) {
        this.kind = kind;
        this.presentationTimestampUs = presentationTimestampUs;
        this.mediaItems = mediaItems;
    }
}
