// Stand-in for the media engine's multivariant playlist variant, written from its callers.
package unnamed;

import android.net.Uri;

/**
 * Immutable holder of a variant's uri, format and four rendition group ids.
 */
public final class Variant {
    public final Uri url;
    public final TrackFormat format;
    public final String videoGroupId;
    public final String audioGroupId;
    public final String subtitleGroupId;
    public final String captionGroupId;

    public Variant(Uri url, TrackFormat format, String videoGroupId, String audioGroupId, String subtitleGroupId,
            String captionGroupId) {
        this.url = url;
        this.format = format;
        this.videoGroupId = videoGroupId;
        this.audioGroupId = audioGroupId;
        this.subtitleGroupId = subtitleGroupId;
        this.captionGroupId = captionGroupId;
    }
}
