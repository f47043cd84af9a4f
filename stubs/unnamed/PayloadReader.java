// Stand-in for the media engine's transport stream payload reader contract, written from its callers.
package unnamed;

public interface PayloadReader {
    void init(FrameBuffer timestampAdjuster, ExtractorOutput output, IdGenerator idGenerator);
    void seek();
    void consume(int flags, ParsableByteArray data);
}
