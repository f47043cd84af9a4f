/*
 * Turns a byte stream of LOAS/LATM audio into timestamped samples for one track. consume() runs a
 * state machine across calls: it finds the sync pattern, reads a 13-bit payload length, buffers
 * that many bytes, then parses the mux config and emits one sample. createTracks() must run before
 * consume(), and packetStarted() must supply a timestamp before the first sample is emitted.
 * payloadBuffer and bitBuffer share one byte array, so the payload is copied in once and then read
 * either bit by bit or as bytes. seek() drops the sync state, the timestamp and the received
 * config, so decoding restarts at the next frame that carries a full config.
 */
package unnamed;

import java.util.Collections;

/**
 * Extracts samples from an LATM (Low-overhead Audio Transport Multiplex) stream.
 */
public final class LatmReader implements ElementaryStreamReader {

    /**
     * Holds the current audioMuxElement payload. Emitted sample bytes are read from it, either in
     * place or after being realigned to the start of the array.
     */
    public final ParsableByteArray payloadBuffer;

    /**
     * Wraps the same array as payloadBuffer, so it must be re-pointed whenever payloadBuffer is
     * reallocated.
     */
    public final ParsableBitArray bitBuffer;

    public final String language;
    public final int trackId;
    /**
     * Set by createTracks() and copied into every Format built from a new config.
     */
    public String formatId;
    public TrackDecoder trackOutput;

    /**
     * One of the STATE_ constants; it persists between consume() calls so a frame can be split
     * across input buffers.
     */
    public int state;
    /**
     * Payload bytes copied so far. It is reset to 0 after each header, and it can grow over
     * several consume() calls until it reaches payloadSize.
     */
    public int bytesRead;
    /**
     * These config values survive between frames so that frames which reuse the previous mux
     * config can still be parsed.
     */
    public boolean otherDataPresent;
    public int numSubframes;
    public int frameLengthType;
    public long otherDataLength;
    public int audioMuxVersionA;
    /**
     * The second sync byte. Its low 5 bits are the high bits of the payload length.
     */
    public int pendingSyncByte;

    /**
     * The length from the frame header, at most 0x1FFF = 8191 bytes.
     */
    public int payloadSize;

    /**
     * One frame is 1024 samples, so at 48000 Hz this is 1_024_000_000 / 48000 = 21333 µs.
     */
    public long frameDurationUs;
    /**
     * The last Format sent to trackOutput, kept so an unchanged config is not sent again.
     */
    public Format format;

    /**
     * Timestamp of the next sample. The sentinel value means none is known yet.
     */
    public long timeUs;

    /**
     * False until a frame with a full mux config has been parsed. Frames that reuse the config are
     * dropped until then.
     */
    public boolean configReceived;
    public String codecs;
    public int sampleRate;
    public int channelCount;

    /**
     * @param language Track language.
     */
    public LatmReader(String language, int trackId) {
        this.language = language;
        this.trackId = trackId;
        // Starts at 1024 bytes and grows on demand in the header-extension state.
        payloadBuffer = new ParsableByteArray(1024);
        byte[] buffer = payloadBuffer.data;
        bitBuffer = new ParsableBitArray(buffer, buffer.length);
        // Sentinel for "no timestamp"; consume() refuses to emit a sample while timeUs still holds
        // it.
        timeUs = -9223372036854775807L;
    }

    @Override
    public final void seek() {
        // Clearing configReceived makes frames that reuse the config wait for a fresh one after
        // the seek.
        state = STATE_FINDING_SYNC;
        timeUs = -9223372036854775807L;
        configReceived = false;
    }

    /**
     * Nothing is pending at packet end, because each sample is emitted as soon as its payload is
     * complete.
     */
    @Override
    public final void packetFinished(boolean isEndOfInputStream) {
        // Do nothing.
    }

    @Override
    public final void createTracks(ExtractorOutput extractorOutput, IdGenerator idGenerator) {
        // The id is generated before the track is created and before fullId is read;
        // checkIdGenerated() enforces that order.
        idGenerator.generateNewId();
        idGenerator.checkIdGenerated();
        trackOutput = extractorOutput.track(idGenerator.lastId, 1);
        idGenerator.checkIdGenerated();
        formatId = idGenerator.fullId;
    }

    @Override
    public final void packetStarted(int pesTimeUsOffset, long pesTimeUs) {
        // Packets without a timestamp keep the value extrapolated by frameDurationUs.
        if (pesTimeUs != -9223372036854775807L) {
            timeUs = pesTimeUs;
        }
    }

    @Override
    public final void consume(ParsableByteArray data) throws BitstreamException {
        // Fails if createTracks() has not run.
        MediaFileUtils.checkNotNull(trackOutput);
        // Each iteration consumes bytes for exactly one state step, until the input is empty.
        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_SYNC:
                    // 0x56 is the first byte of the sync pattern. Every other byte is skipped.
                    if (data.readUnsignedByte() == 0x56) {
                        state = STATE_READING_HEADER;
                    }
                    break;
                case STATE_READING_HEADER:
                    int b = data.readUnsignedByte();
                    // A byte with its top three bits set completes the 11-bit sync word.
                    if ((b & 0xE0) == 0xE0) {
                        pendingSyncByte = b;
                        state = STATE_READING_HEADER_EXTENSION;
                    } else if (b != 0x56) {
                        state = STATE_FINDING_SYNC;
                    }
                    break;
                case STATE_READING_HEADER_EXTENSION:
                    // Example: pendingSyncByte 0xE1 and a next byte of 0x20 give (0x01 << 8) |
                    // 0x20 = 288 bytes.
                    payloadSize = ((pendingSyncByte & ~0xE0) << 8) | data.readUnsignedByte();
                    // Allocate data if necessary.
                    if (payloadSize > payloadBuffer.data.length) {
                        payloadBuffer.reset(payloadSize);
                        byte[] buffer = payloadBuffer.data;
                        // reset() may replace the array, so bitBuffer is re-pointed to whatever
                        // array payloadBuffer now holds.
                        bitBuffer.reset(buffer, buffer.length);
                    }
                    bytesRead = 0;
                    state = STATE_READING_AUDIO_MUX;
                    break;
                case STATE_READING_AUDIO_MUX:
                    // Copies only what is available. A short input leaves bytesRead below
                    // payloadSize, and the next call resumes here.
                    int bytesToRead = Math.min(data.bytesLeft(), payloadSize - bytesRead);
                    data.readBytes(bitBuffer.data, bytesRead, bytesToRead);
                    bytesRead += bytesToRead;
                    if (bytesRead != payloadSize) {
                        break;
                    }
                    // The whole payload is present, so parsing starts at bit 0.
                    bitBuffer.setPosition(0);
                    // A 0 bit means a new stream mux config follows. A 1 bit means the previous
                    // config is reused.
                    if (!bitBuffer.readBit()) { // useSameStreamMux
                        configReceived = true;
                        int audioMuxVersion = bitBuffer.readBits(1);
                        audioMuxVersionA = audioMuxVersion == 1 ? bitBuffer.readBits(1) : 0;
                        if (audioMuxVersionA != 0) {
                            // Only audioMuxVersionA 0 is accepted.
                            throw BitstreamException.create(null, null);
                        }
                        if (audioMuxVersion == 1) {
                            // Skips a 1-to-4-byte value whose 2-bit prefix gives the byte count
                            // minus one; for example, prefix 3 skips 32 bits.
                            int numHeaderBits = (bitBuffer.readBits(2) + 1) * 8;
                            bitBuffer.readBits(numHeaderBits);
                        }
                        // The all-streams-same-time-framing bit must be set, otherwise the frame
                        // is rejected.
                        if (!bitBuffer.readBit()) {
                            throw BitstreamException.create(null, null);
                        }
                        numSubframes = bitBuffer.readBits(6);
                        int numPrograms = bitBuffer.readBits(4);
                        int numLayers = bitBuffer.readBits(3);
                        // Both fields hold a count minus one, so only a single program with a
                        // single layer is accepted.
                        if (numPrograms != 0 || numLayers != 0) {
                            throw BitstreamException.create(null, null);
                        }
                        // Read the audio specific config.
                        if (audioMuxVersion == 0) {
                            // The AudioSpecificConfig is parsed once to learn its length in bits.
                            // The reader then rewinds and copies those raw bits as initialization
                            // data. For example, 23 bits become (23 + 7) / 8 = 3 bytes.
                            int startOffset = bitBuffer.getPosition();
                            int bitsRead = bitBuffer.bitsLeft();
                            AudioConfig config =
                                    HttpClient2.parseAudioSpecificConfig(bitBuffer, true);
                            codecs = config.codecs;
                            sampleRate = config.sampleRate;
                            channelCount = config.channelCount;
                            int audioSpecificConfigBits = bitsRead - bitBuffer.bitsLeft();
                            bitBuffer.setPosition(startOffset);
                            byte[] audioSpecificConfig = new byte[(audioSpecificConfigBits + 7) / 8];
                            bitBuffer.readBitsInto(audioSpecificConfig, audioSpecificConfigBits);
                            FormatBuilder builder = new FormatBuilder();
                            builder.id = formatId;
                            builder.sampleMimeType = MimeTypes.normalize("audio/mp4a-latm");
                            builder.codecs = codecs;
                            builder.channelCount = channelCount;
                            builder.sampleRate = sampleRate;
                            builder.initializationData = Collections.singletonList(audioSpecificConfig);
                            builder.language = language;
                            builder.trackId = trackId;
                            Format format = new Format(builder);
                            // The format and frameDurationUs are only replaced when the config
                            // differs from the last one emitted.
                            if (!format.equals(this.format)) {
                                this.format = format;
                                frameDurationUs = 1_024_000_000L / format.sampleRate;
                                trackOutput.format(format);
                            }
                        } else {
                            // In version 1 the config is prefixed by its length in bits. After
                            // parsing, any remaining bits up to that length are skipped.
                            int ascLen = (int) bitBuffer.readBits(
                                    (1 + bitBuffer.readBits(2)) * 8);
                            // This holds the bits left, not a position, so the subtraction below
                            // gives the bits consumed.
                            int startOffset = bitBuffer.bitsLeft();
                            AudioConfig config =
                                    HttpClient2.parseAudioSpecificConfig(bitBuffer, true);
                            codecs = config.codecs;
                            sampleRate = config.sampleRate;
                            channelCount = config.channelCount;
                            int readBits = startOffset - bitBuffer.bitsLeft();
                            bitBuffer.skipBits(ascLen - readBits);
                        }
                        frameLengthType = bitBuffer.readBits(3);
                        // Skips the fields that follow each frame length type. Type 2 has no
                        // branch and throws.
                        switch (frameLengthType) {
                            case 0:
                                bitBuffer.skipBits(8);
                                break;
                            case 1:
                                bitBuffer.skipBits(9);
                                break;
                            case 3:
                            case 4:
                            case 5:
                                bitBuffer.skipBits(6);
                                break;
                            case 6:
                            case 7:
                                bitBuffer.skipBits(1);
                                break;
                            default:
                                throw new IllegalStateException();
                        }
                        otherDataPresent = bitBuffer.readBit();
                        otherDataLength = 0;
                        if (otherDataPresent) {
                            if (audioMuxVersion == 1) {
                                // Version 1 stores the other-data length as the same 1-to-4-byte
                                // value.
                                otherDataLength = bitBuffer.readBits(
                                        (1 + bitBuffer.readBits(2)) * 8);
                            } else {
                                // Version 0 reads escaped 8-bit chunks. Each chunk shifts the
                                // total left by 8, so chunks 0x01 then 0x20 give 0x120 = 288.
                                boolean otherDataLenEsc;
                                do {
                                    otherDataLenEsc = bitBuffer.readBit();
                                    otherDataLength = (otherDataLength << 8) + bitBuffer.readBits(8);
                                } while (otherDataLenEsc);
                            }
                        }
                        // If the CRC-present bit is set, the 8-bit checksum is skipped.
                        if (bitBuffer.readBit()) {
                            bitBuffer.skipBits(8);
                        }
                    } else if (!configReceived) {
                        state = STATE_FINDING_SYNC;
                        break;
                    }
                    // These checks run for both new and reused configs, because the fields persist
                    // from the last full config.
                    if (audioMuxVersionA != 0) {
                        throw BitstreamException.create(null, null);
                    }
                    if (numSubframes != 0) {
                        // We don't support numSubframes > 0.
                        throw BitstreamException.create(null, null);
                    }
                    if (frameLengthType != 0) {
                        // We don't support frame length types != 0.
                        throw BitstreamException.create(null, null);
                    }
                    // Each 0xFF byte adds 255 and continues. For example, 0xFF, 0xFF, 0x10 give
                    // 255 + 255 + 16 = 526 bytes.
                    int muxSlotLengthBytes = 0;
                    int tmp;
                    do {
                        tmp = bitBuffer.readBits(8);
                        muxSlotLengthBytes += tmp;
                    } while (tmp == 0xFF); // 255
                    int readPosition = bitBuffer.getPosition();
                    // Compares in long to avoid int overflow. A slot longer than the payload bits
                    // that remain is rejected.
                    if ((long) muxSlotLengthBytes * 8 > (long) payloadSize * 8 - readPosition) {
                        throw BitstreamException.create(null, null);
                    }
                    // If the sample data starts at a byte boundary, we can avoid the bit buffer.
                    if ((readPosition & 0x07) == 0) {
                        payloadBuffer.setPosition(readPosition >> 3);
                    } else {
                        bitBuffer.readBitsInto(payloadBuffer.data, muxSlotLengthBytes * 8);
                        payloadBuffer.setPosition(0);
                    }
                    // Passes muxSlotLengthBytes bytes starting at payloadBuffer's current
                    // position.
                    trackOutput.sampleData(payloadBuffer, muxSlotLengthBytes, 0);
                    // Requires packetStarted() to have supplied a timestamp since construction or
                    // the last seek.
                    MediaFileUtils.checkState(timeUs != -9223372036854775807L);
                    trackOutput.sampleMetadata(timeUs, 1, muxSlotLengthBytes, 0, null);
                    // The next frame's time is extrapolated one frame ahead, until a packet
                    // supplies a new timestamp.
                    timeUs += frameDurationUs;
                    if (otherDataPresent) {
                        bitBuffer.skipBits((int) otherDataLength);
                    }
                    // After each frame the reader searches for the next sync pattern.
                    state = STATE_FINDING_SYNC;
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * The states follow the order of a frame: sync byte, header byte, length byte, payload.
     */
    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_HEADER_EXTENSION = 2;
    private static final int STATE_READING_AUDIO_MUX = 3;
}
