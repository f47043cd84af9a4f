/*
 * Reads unsigned PCM samples from a ParsableByteArray: one byte for width 8, two bytes for width
 * 16, and for any other width one nibble per sample, high nibble first. The reader-based
 * constructor skips a 12-byte header and reads the width and sample count from it.
 */
package unnamed;

public final class PackedPcmReader implements SampleReader {

    @Override
    public int getFirstSampleFlags() {
        return -1;
    }

    public final Object dataSource;
    public final int sampleCount;
    public final int bitsPerSample;

    public int readCounter;
    public int lastNibble;


    public PackedPcmReader(int requestId, int _sampleCount, int _bitsPerSample, int initialReadCounter, int initialLastNibble, byte[] sharedChunk) {
        this.sampleCount = _sampleCount;
        this.bitsPerSample = _bitsPerSample;
        this.readCounter = initialReadCounter;
        this.lastNibble = initialLastNibble;
        this.dataSource = sharedChunk;
    }

    public PackedPcmReader(ReaderInput dataReader) {
        this.dataSource = dataReader.stream;
        ((ParsableByteArray) dataSource).skipBytes(12);
        // Only the low 8 bits of the int are kept as the sample width.
        this.bitsPerSample = ((ParsableByteArray) dataSource).readInt() & 0xff;
        this.sampleCount = ((ParsableByteArray) dataSource).readInt();
    }

    @Override
    public int readNextSample() {
        ParsableByteArray dataReader = (ParsableByteArray) dataSource;
        if (bitsPerSample == 8) {
            return dataReader.readUnsignedByte();
        } else if (bitsPerSample == 16) {
            return dataReader.readUnsignedShort();
        } else {
            // readCounter parity picks the nibble: even reads fetch a new byte and return its high
            // half, odd reads return the low half of that same byte. For example, byte 0xA7 yields
            // 10 and then 7.
            if (readCounter++ % 2 == 0) {
                lastNibble = dataReader.readUnsignedByte();
                return (lastNibble & 0xF0) >> 4;
            } else {
                return lastNibble & 0x0F;
            }
        }
    }

    @Override
    public int getSampleCount() {
        return sampleCount;
    }
}
