// Stand-in: small replacement for the media engine's HLS multivariant playlist: its variants and the media playlist
// urls they name.
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MasterPlaylist extends TimelineBase {
    public final List variants;
    public final List mediaPlaylistUrls;

    public MasterPlaylist(String baseUri, List tags, List variants, List videos, List audios, List subtitles,
            List closedCaptions, Format muxedAudioFormat, List muxedCaptionFormats, boolean hasIndependentSegments,
            Map variableDefinitions, List sessionKeyDrmInitData) {
        super(baseUri, tags, hasIndependentSegments);
        this.variants = Collections.unmodifiableList(variants);
        ArrayList urls = new ArrayList();
        for (Object v : variants) {
            Uri url = ((Variant) v).url;
            if (!urls.contains(url)) urls.add(url);
        }
        this.mediaPlaylistUrls = Collections.unmodifiableList(urls);
    }

    // Kept whole: the stream keys' type is not rebuilt here.
    public Object copy(List streamKeys) {
        return this;
    }
}
