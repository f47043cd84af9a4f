// Stand-in: the media engine's extractor contract, written from its implementers.
package unnamed;

public interface Extractor {
    boolean sniff(ExtractorInput input);

    void init(ExtractorOutput output);

    int read(ExtractorInput input, PositionHolder seekPosition) throws Exception;

    void seek(long position, long timeUs);

    void release();
}
