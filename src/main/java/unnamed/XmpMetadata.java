package unnamed;

import java.util.Collection;

// Kind 3: a motion photo's XMP data (presentation time and its container items).
// Also used as a chained 64-bit set (isSet/clear) for hidden child slots.
public final class XmpMetadata {
    public final int kind;
    public final long presentationTimestampUs;
    public final Collection mediaItems;
    public long bits;
    public XmpMetadata next;

    public XmpMetadata(int kind, long presentationTimestampUs, Collection mediaItems) {
        this.kind = kind;
        this.presentationTimestampUs = presentationTimestampUs;
        this.mediaItems = mediaItems;
    }

    public boolean isSet(int index) {
        if (index >= 64) return next != null && next.isSet(index - 64);
        return (bits & (1L << index)) != 0;
    }

    public void clear(int index) {
        if (index >= 64) {
            if (next != null) next.clear(index - 64);
        } else {
            bits &= ~(1L << index);
        }
    }
}
