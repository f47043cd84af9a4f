// Stand-in: the media engine's transport-stream payload reader contract, written from its implementers and callers.
package unnamed;

public interface ElementaryStreamReader {
    void seek();

    void createTracks(ExtractorOutput output, IdGenerator idGenerator);

    void packetStarted(int pesTimeUsOffset, long pesTimeUs);

    void consume(ParsableByteArray data) throws BitstreamException;

    void packetFinished(boolean isEndOfInput);
}
