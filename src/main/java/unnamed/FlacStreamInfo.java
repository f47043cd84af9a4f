/*
 * Holds the parameters of a FLAC stream and turns them into a playback Format. The values are
 * either read from a bit-packed block of bytes or passed in directly. Both constructors derive a
 * sample-rate code and a bit-depth code through the static lookup tables, which return -1 for any
 * value they lack. getDurationUs and toFormat only read the stored fields.
 */
package unnamed;

import java.util.Collections;

public final class FlacStreamInfo {
    public final int bitsPerSampleCode;
    public final int bitsPerSample;
    public final int minBlockSize;
    public final int maxBlockSize;
    public final int minFrameSize;
    public final int maxFrameSize;
    public final int sampleRateCode;
    public final int sampleRate;
    public final int channels;
    public final long totalSamples;
    public final TypedHolder seekTable;
    public final SeekTable metadata;

    // Reads the stream info block starting at the given byte offset
    public FlacStreamInfo(byte[] data, int offset) {
        // The reader spans the whole array, so skipping offset * 8 bits lands on the block's first
        // byte. The reads below must keep their order and widths (16, 16, 24, 24, 20, 3, 5 and 36
        // bits, 144 bits in all, which is 18 bytes). Changing one width shifts every field after
        // it.
        ParsableBitArray parsableBitArray = new ParsableBitArray(data, data.length);
        parsableBitArray.skipBits(offset * 8);
        this.minBlockSize = parsableBitArray.readBits(16);
        this.maxBlockSize = parsableBitArray.readBits(16);
        this.minFrameSize = parsableBitArray.readBits(24);
        this.maxFrameSize = parsableBitArray.readBits(24);
        int bits = parsableBitArray.readBits(20);
        int rate = bits;
        this.sampleRate = rate;
        this.sampleRateCode = rateToCode(rate);
        // Channel count and bit depth are stored minus one. A raw 3-bit value of 1 gives 2
        // channels, and a raw 5-bit value of 15 gives 16 bits per sample.
        this.channels = parsableBitArray.readBits(3) + 1;
        int bits2 = parsableBitArray.readBits(5) + 1;
        this.bitsPerSample = bits2;
        this.bitsPerSampleCode = bitsToCode(bits2);
        this.totalSamples = parsableBitArray.readBitsLong(36);
        // Instances parsed from bytes carry no seek table or metadata, so toFormat then passes its
        // own argument through unmerged.
        this.seekTable = null;
        this.metadata = null;
    }

    public FlacStreamInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate, int channels, int bitsPerSample, long totalSamples, TypedHolder seekTable, SeekTable metadata) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.sampleRateCode = rateToCode(sampleRate);
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.bitsPerSampleCode = bitsToCode(bitsPerSample);
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
        this.metadata = metadata;
    }

    /**
     * Only these exact rates map to a code. Any other rate, for example 44000, yields -1.
     */
    public static int rateToCode(int rate) {
        switch (rate) {
            case 8000: return 4;
            case 16000: return 5;
            case 22050: return 6;
            case 24000: return 7;
            case 88200: return 1;
            case 32000: return 8;
            case 44100: return 9;
            case 48000: return 10;
            case 176400: return 2;
            case 96000: return 11;
            case 192000: return 3;
            default: return -1;
        }
    }

    /**
     * Only these depths have codes: 16 gives 4, while an unlisted depth such as 32 gives -1.
     */
    public static int bitsToCode(int bits) {
        switch (bits) {
            case 8: return 1;
            case 12: return 2;
            case 16: return 4;
            case 20: return 5;
            case 24: return 6;
            default: return -1;
        }
    }

    /**
     * A zero sample count means the length is unknown and returns the long sentinel. Otherwise,
     * 441000 samples at 44100 Hz give 441000 * 1000000 / 44100 = 10000000 microseconds.
     */
    public final long getDurationUs() {
        if (this.totalSamples == 0) {
            return -9223372036854775807L;
        }
        return (this.totalSamples * 1000000) / this.sampleRate;
    }

    public final Format toFormat(byte[] header, SeekTable other) {
        // This writes into the caller's array in place, setting byte 4 to -128 (0x80) before the
        // same array becomes the init data. The header must be at least 5 bytes long, or an
        // ArrayIndexOutOfBoundsException is thrown.
        header[4] = Byte.MIN_VALUE;
        // A non-positive max frame size is treated as unknown and reported as -1.
        int maxInputSize = this.maxFrameSize > 0 ? this.maxFrameSize : -1;
        SeekTable mergedMetadata = this.metadata != null ? this.metadata.mergeWith(other) : other;
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = MimeTypes.fromMime("audio/flac");
        builder.maxInputSize = maxInputSize;
        builder.channelCount = this.channels;
        builder.sampleRate = this.sampleRate;
        builder.pcmEncoding = Util.pcmEncodingForBits(this.bitsPerSample);
        builder.initData = Collections.singletonList(header);
        builder.drmInitData = mergedMetadata;
        return new Format(builder);
    }
}
