// Stand-in for the media engine's subtitle stream reader: the bytes are read and dropped, the real
// player's extractors read subtitle streams.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SubtitleReader extends PassthroughReader {
    public final List subtitleInfos;

    public SubtitleReader() { this(Collections.emptyList()); }
    public SubtitleReader(List subtitleInfos) { this.subtitleInfos = subtitleInfos; }
}
