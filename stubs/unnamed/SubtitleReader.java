// Stand-in for the media engine's subtitle stream reader: the bytes are read and dropped, the real
// player's extractors read subtitle streams.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SubtitleReader implements ElementaryStreamReader {
    public final List subtitleInfos;

    public SubtitleReader() { this(Collections.emptyList()); }
    public SubtitleReader(List subtitleInfos) { this.subtitleInfos = subtitleInfos; }

    public void seek() {}
    public void createTracks(ExtractorOutput output, IdGenerator idGenerator) {}
    public void packetStarted(int pesTimeUsOffset, long pesTimeUs) {}
    public void packetFinished(boolean isEndOfInputStream) {}
    public void consume(ParsableByteArray data) { data.skipBytes(data.bytesLeft()); }
}
