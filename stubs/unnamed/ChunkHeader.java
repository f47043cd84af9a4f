// Stand-in: small working replacement for the media engine's RIFF/WAV chunk header, written from its callers.
package unnamed;

public final class ChunkHeader {
    public final int id;
    public final long size;

    public ChunkHeader(int id, long size) {
        this.id = id;
        this.size = size;
    }

    /** Peeks the 8-byte header (big-endian id, little-endian size) at the input's peek position. */
    public static ChunkHeader peek(ExtractorInput input, ParsableByteArray scratch) {
        AtomHeader header = AtomHeader.read(input, scratch);
        return new ChunkHeader(header.type, header.size);
    }
}
