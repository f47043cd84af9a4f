/*
 * Decodes IMA ADPCM blocks into interleaved 16-bit little-endian PCM and hands the result to a
 * track output in chunks of about a tenth of a second. The constructor checks the block layout and
 * sizes the buffers for whole blocks. readAt then fills inputBuffer with whole blocks, decodes
 * them into outputBuffer and appends them to the track. Whenever framesPerChunk frames are
 * pending, outputSamples writes that many; at end of input it writes whatever is left. seekTo
 * publishes the seek map and format. skipTo resets the counters so decoding restarts at a given
 * time.
 */
package unnamed;

import java.math.RoundingMode;

public final class AdpcmSampleReader implements SeekableReader {
    /**
     * Standard IMA step-index changes, indexed by the whole 4-bit code: codes 0–3 (and 8–11) lower
     * the index by 1, larger magnitudes raise it by 2 to 8.
     */
    public static final int[] indexAdjustTable = {-1, -1, -1, -1, 2, 4, 6, 8, -1, -1, -1, -1, 2, 4, 6, 8};
    /**
     * Standard IMA step sizes; valid indexes are 0..88, and every index into it is clamped to that
     * range.
     */
    public static final int[] stepSizeTable = {7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25, 28, 31, 34, 37, 41, 45, 50, 55, 60, 66, 73, 80, 88, 97, 107, 118, 130, 143, 157, 173, 190, 209, 230, 253, 279, 307, 337, 371, 408, 449, 494, 544, 598, 658, 724, 796, 876, 963, 1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066, 2272, 2499, 2749, 3024, 3327, 3660, 4026, 4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487, 12635, 13899, 15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794, 32767};
    /**
     * Decoded PCM bytes already passed to sampleData but not yet covered by sample metadata.
     */
    public int bufferedBytes;
    public final int framesPerBlock;
    /**
     * Frames covered by metadata since the last skipTo; it sets the next timestamp.
     */
    public long framesWritten;
    public final PackedPcmReader inputFormat;
    public final byte[] inputBuffer;
    /**
     * Bytes held in inputBuffer that are not yet decoded.
     */
    public int bytesRead;
    public final Format outputFormat;
    public final ParsableByteArray outputBuffer;
    public final TrackDecoder trackOutput;
    public final ExtractorOutput queue;
    public final int framesPerChunk;
    /**
     * Time of the first frame after the last skipTo, in microseconds.
     */
    public long startTimeUs;

    public AdpcmSampleReader(ExtractorOutput extractorOutput, TrackDecoder trackDecoder, PackedPcmReader packedPcmReader) throws BitstreamException {
        this.queue = extractorOutput;
        this.trackOutput = trackDecoder;
        this.inputFormat = packedPcmReader;
        int bitsPerSample = packedPcmReader.bitsPerSample;
        // The bitsPerSample value is used as the sample rate below, so a tenth of it (at least 1)
        // is the chunk size; 44100 gives 4410 frames.
        int i2 = bitsPerSample / 10;
        int i = 1 > i2 ? 1 : i2;
        this.framesPerChunk = i;
        ParsableByteArray parsableByteArray = new ParsableByteArray((byte[]) packedPcmReader.dataSource);
        // The first unsigned short of the extra data is skipped; the second is frames per block.
        parsableByteArray.readUnsignedShort();
        int readUnsignedShort = parsableByteArray.readUnsignedShort();
        this.framesPerBlock = readUnsignedShort;
        int i3 = packedPcmReader.sampleCount;
        int i4 = packedPcmReader.readCounter;
        // Each channel's 4-byte header gives one frame, and each remaining code gives one more.
        // With 1024-byte blocks, 2 channels and 4 bits: (1016*8)/(4*2)+1 = 1017.
        int i5 = (((i4 - (i3 * 4)) * 8) / (packedPcmReader.lastNibble * i3)) + 1;
        if (readUnsignedShort != i5) {
            throw BitstreamException.createForMalformed(null, "Expected frames per block: " + i5 + "; got: " + readUnsignedShort);
        }
        // Enough whole blocks to reach one chunk: 4410 frames at 1017 per block needs 5 blocks.
        int ceilDivide = Util.ceilDivide(i, readUnsignedShort);
        this.inputBuffer = new byte[ceilDivide * i4];
        this.outputBuffer = new ParsableByteArray((2 * readUnsignedShort * i3) * ceilDivide);
        // Block bytes times rate times 8, divided by frames per block, gives bits per second.
        int i6 = ((i4 * bitsPerSample) * 8) / readUnsignedShort;
        FormatBuilder formatBuilder = new FormatBuilder();
        formatBuilder.sampleMimeType = MimeTypes.lookup("audio/raw");
        formatBuilder.averageBitrate = i6;
        formatBuilder.peakBitrate = i6;
        // One chunk of 16-bit samples across all channels.
        formatBuilder.maxInputSize = 2 * i * i3;
        formatBuilder.channelCount = i3;
        formatBuilder.sampleRate = bitsPerSample;
        formatBuilder.encoding = 2;
        this.outputFormat = new Format(formatBuilder);
    }

    /**
     * Emits metadata for the oldest i frames of pending PCM. The timestamp is rounded down from
     * the frame count: 4410 frames at 44100 Hz are 100000 µs. The sample is i*2*channels bytes,
     * and bufferedBytes minus that size is passed as the bytes that follow it.
     */
    public final void outputSamples(int i) {
        PackedPcmReader packedPcmReader = this.inputFormat;
        int i2 = packedPcmReader.bitsPerSample;
        long j = this.startTimeUs;
        long j2 = this.framesWritten;
        long scaleLargeValue = j + Util.scaleLargeValue(j2, 1000000L, i2, RoundingMode.FLOOR);
        int i5 = i * 2;
        int i6 = packedPcmReader.sampleCount;
        int i7 = i5 * i6;
        this.trackOutput.sampleMetadata(scaleLargeValue, 1, i7, this.bufferedBytes - i7, null);
        this.framesWritten += i;
        this.bufferedBytes -= i7;
    }

    @Override
    public final void seekTo(int i, long j) {
        // The seek map is built from the same format and frames per block; the output format must
        // reach the track before any samples.
        ConstantFrameSeekMap constantFrameSeekMap = new ConstantFrameSeekMap(this.inputFormat, this.framesPerBlock, i, j);
        this.queue.seekMap(constantFrameSeekMap);
        this.trackOutput.format(this.outputFormat);
    }

    @Override
    public final boolean readAt(ExtractorInput extractorInput, long j) {
        PackedPcmReader packedPcmReader = this.inputFormat;
        int i = this.bufferedBytes / (packedPcmReader.sampleCount * 2);
        // Only enough blocks are read to bring the pending frames up to one chunk.
        int ceilDivide = Util.ceilDivide(this.framesPerChunk - i, this.framesPerBlock);
        int i2 = packedPcmReader.readCounter;
        int i3 = ceilDivide * i2;
        boolean z = j == 0;
        byte[] bArr = this.inputBuffer;
        // Fill the input buffer with whole blocks until enough are read or the input ends.
        while (!z) {
            int i4 = this.bytesRead;
            if (i4 >= i3) {
                break;
            }
            // No read goes past the bytes that j allows.
            int min = (int) Math.min(i3 - i4, j);
            int read = extractorInput.read(bArr, this.bytesRead, min);
            if (read == -1) {
                z = true;
            } else {
                this.bytesRead += read;
            }
        }
        // Only whole blocks are decoded; a partial block waits for more input.
        int i5 = this.bytesRead / i2;
        if (i5 > 0) {
            ParsableByteArray parsableByteArray = this.outputBuffer;
            int i12 = this.framesPerBlock;
            // Each block holds a 4-byte header per channel, followed by interleaved 4-bit samples.
            for (int i7 = 0; i7 < i5; i7++) {
                for (int i8 = 0; i8 < packedPcmReader.sampleCount; i8++) {
                    int i9 = packedPcmReader.sampleCount;
                    byte[] bArr2 = parsableByteArray.data;
                    // Channel c's header sits at c*4 within the block, and all headers come before
                    // the data.
                    int headerOffset = (i8 * 4) + (i7 * i2);
                    int dataOffset = (i9 * 4) + headerOffset;
                    // Data bytes per channel per block; each byte holds two codes.
                    int i14 = (i2 / i9) - 4;
                    int i10 = (bArr[headerOffset + 1] & 255) << 8;
                    // The header starts with the channel's first sample, a signed 16-bit
                    // little-endian value, written out as is.
                    int s = (short) ((bArr[headerOffset] & 255) | i10);
                    // The third header byte is the starting step index, capped at 88 to stay
                    // within stepSizeTable.
                    int min2 = Math.min(bArr[headerOffset + 2] & 255, 88);
                    int i11 = stepSizeTable[min2];
                    // Output is interleaved: frame f of channel c in block b is at
                    // ((b*framesPerBlock+f)*channels+c)*2.
                    int i13 = ((i7 * i12 * i9) + i8) * 2;
                    bArr2[i13] = (byte) (s & 255);
                    bArr2[i13 + 1] = (byte) (s >> 8);
                    for (int i15 = 0; i15 < i14 * 2; i15++) {
                        // Channels take turns with 4-byte groups, and each group holds 8 codes.
                        // Code k of a stereo block is in group k/8 at byte (k/2)%4; code 9 is the
                        // high nibble of byte 8 after dataOffset.
                        byte b = bArr[((i15 / 8) * i9 * 4) + dataOffset + ((i15 / 2) % 4)];
                        int i16 = b & 255;
                        int nibble;
                        if (i15 % 2 == 0) {
                            nibble = b & 15;
                        } else {
                            nibble = i16 >> 4;
                        }
                        // The low 3 bits scale the step: step 7 with code 3 gives (7*7)>>3 = 6,
                        // and code 11 (bit 8 set) gives -6.
                        int i18 = (((nibble & 7) * 2) + 1) * i11 >> 3;
                        if ((nibble & 8) != 0) {
                            i18 = -i18;
                        }
                        s = Util.clamp(s + i18, -32768, 32767);
                        // Moves to the same channel in the next frame.
                        i13 += i9 * 2;
                        bArr2[i13] = (byte) (s & 255);
                        bArr2[i13 + 1] = (byte) (s >> 8);
                        min2 = Util.clamp(min2 + indexAdjustTable[nibble], 0, 88);
                        i11 = stepSizeTable[min2];
                    }
                }
            }
            // Bytes decoded: frames per block times blocks times 2 bytes times channels.
            int i20 = ((i12 * i5) * 2) * packedPcmReader.sampleCount;
            parsableByteArray.setPosition(0);
            parsableByteArray.setLimit(i20);
            // Removes the decoded blocks from the count of undecoded bytes.
            this.bytesRead -= i5 * i2;
            int i21 = parsableByteArray.limit;
            this.trackOutput.sampleData(parsableByteArray, i21, 0);
            int i22 = this.bufferedBytes + i21;
            this.bufferedBytes = i22;
            int i23 = i22 / (packedPcmReader.sampleCount * 2);
            int i24 = this.framesPerChunk;
            // At most one chunk is emitted per call; the rest stays pending.
            if (i23 >= i24) {
                outputSamples(i24);
            }
        }
        if (z) {
            // At end of input, any remainder is flushed as one shorter sample.
            int i25 = this.bufferedBytes / (packedPcmReader.sampleCount * 2);
            if (i25 > 0) {
                outputSamples(i25);
            }
        }
        return z;
    }

    @Override
    public final void skipTo(long j) {
        this.bytesRead = 0;
        this.startTimeUs = j;
        this.bufferedBytes = 0;
        this.framesWritten = 0L;
    }
}
