// Stand-in for the media engine's metadata stream reader: the bytes are read and dropped, the real
// player's extractors read this stream. The other stream-reader stand-ins drop their bytes through it.
package unnamed;

public class PassthroughReader implements ElementaryStreamReader {
    public void seek() {}
    public void createTracks(ExtractorOutput output, IdGenerator idGenerator) {}
    public void packetStarted(int pesTimeUsOffset, long pesTimeUs) {}
    public void packetFinished(boolean isEndOfInputStream) {}
    public void consume(ParsableByteArray data) { data.skipBytes(data.bytesLeft()); }
}
