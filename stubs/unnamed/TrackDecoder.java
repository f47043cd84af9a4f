// Stand-in: the media engine's track output contract (format, sample data, sample metadata), written from its callers.
package unnamed;

public interface TrackDecoder {
    void format(Format format);

    // Returns the number of bytes read, or -1 at the end of the input.
    int sampleData(ExtractorInput input, int length, boolean allowEndOfInput);

    void sampleData(ParsableByteArray data, int length, int flags);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
