/*
 * Parses an MPEG transport stream in 188-byte packets and routes each packet's payload to the
 * reader registered under its PID. read refills a 9400-byte buffer, finds the 0x47 sync byte,
 * decodes the 4-byte header, checks continuity counters and skips the adaptation field before
 * handing the payload on. Once sawPcrFlag is set and the input length is known, read first scans
 * the end and then the start of the file for PCR values to measure a time span. It then publishes
 * a seek map and afterwards lets the seek searcher drive reading. seek discards buffered bytes,
 * counters and reader state, and is refused in mode 2.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TsExtractor implements Extractor {
    /**
     * Frame buffers whose times seek adjusts. Modes 1 and 2 use a fixed one-element list, and
     * other modes use a growable list.
     */
    public final List payloadReaders;
    public final SparseBooleanArray validPidsA;
    public final SparseBooleanArray validPidsB;
    /**
     * Payload readers keyed by PID. PID 0 gets a section reader bound to this extractor at
     * construction.
     */
    public final SparseArray tsPayloadReaders;
    /**
     * Last 4-bit continuity counter seen for each PID.
     */
    public final SparseIntArray continuityCounters;
    public final PcrSeeker pcrSeeker;
    public ExtractorOutput output;
    /**
     * Bytes discarded while hunting for a sync byte, summed across reads until a complete packet
     * is found.
     */
    public int lastSyncSkipped;
    public PayloadReader dummyState;
    public SeekSearcher seekOperation;
    /**
     * Starts at -1. Any value of 0 or below makes the PCR scan give up.
     */
    public int pcrPid;
    public boolean sawPcrFlag;
    public final int flags;
    /**
     * 9400 bytes hold exactly 50 packets of 188 bytes.
     */
    public final ParsableByteArray tsPacketBuffer;
    public final int mode;
    public final PooledHolder timestampAdjuster;
    public final RequestHandler extractorOutputFactory;
    /**
     * Ensures the seek map is sent to the output only once.
     */
    public boolean seekStarted;
    /**
     * Set when the PCR flag turns on during packet parsing, so that the next read rewinds to
     * position 0.
     */
    public boolean pendingSeek;
    public int remainingCount;

    public TsExtractor(int mode, int flags, RequestHandler extractorOutputFactory, FrameBuffer frameBuffer, PooledHolder timestampAdjuster) {
        this.timestampAdjuster = timestampAdjuster;
        this.mode = mode;
        this.flags = flags;
        this.extractorOutputFactory = extractorOutputFactory;
        if (mode == 1 || mode == 2) {
            this.payloadReaders = Collections.singletonList(frameBuffer);
        } else {
            ArrayList arrayList = new ArrayList();
            this.payloadReaders = arrayList;
            arrayList.add(frameBuffer);
        }
        // The buffer starts empty, so the first read fills it from the input.
        this.tsPacketBuffer = new ParsableByteArray(new byte[9400], 0);
        this.validPidsA = new SparseBooleanArray();
        this.validPidsB = new SparseBooleanArray();
        this.tsPayloadReaders = new SparseArray();
        this.continuityCounters = new SparseIntArray();
        this.pcrSeeker = new PcrSeeker(1);
        this.output = ExtractorOutput.DUMMY;
        this.pcrPid = -1;
        validPidsA.clear();
        tsPayloadReaders.clear();
        SparseArray readers = new SparseArray();
        int size = readers.size();
        for (int index = 0; index < size; ++index) {
            this.tsPayloadReaders.put(readers.keyAt(index), (PayloadReader)readers.valueAt(index));
        }
        // Only PID 0 has a reader at first, so packets on every other PID are skipped until a
        // reader is added to this map.
        tsPayloadReaders.put(0, new SectionReader(new TypedHolder(this)));
        this.dummyState = null;
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        byte[] data = this.tsPacketBuffer.data;
        DefaultExtractorInput input = (DefaultExtractorInput) extractorInput;
        // Peeks five packets' worth of bytes without consuming them, then tries each of the 188
        // possible offsets.
        input.peekFully(data, 0, 940, false);
        // 71 (0x47) is the sync byte; look for five packets in a row
        for (int i = 0; i < 188; i++) {
            boolean z = true;
            for (int i2 = 0; i2 < 5; i2++) {
                if (data[(i2 * 188) + i] != 71) {
                    z = false;
                }
            }
            // The first offset where all five packet starts hold 0x47 wins. The input skips that
            // many leading bytes, for example 3 for a match at i=3, so reading begins on a packet
            // boundary.
            if (z) {
                input.skipFully(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        // Unless bit 0 of flags is set, the output is wrapped in a FormatSpec built with the
        // factory. With the bit set, the given output is used unchanged.
        this.output = (flags & 1) == 0 ? new FormatSpec(extractorOutput, this.extractorOutputFactory) : extractorOutput;
    }

    @Override
    public final void release() {
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws BitstreamException {
        DefaultExtractorInput input = (DefaultExtractorInput) extractorInput;
        long inputLength = input.length;
        int i = 0;
        // Mode 2 skips the continuity checks, the PCR scan, seek-map setup and the rewind.
        boolean isMode2 = this.mode == 2;
        if (this.sawPcrFlag) {
            PcrSeeker pcrSeeker = this.pcrSeeker;
            // The PCR scan needs a known input length (-1 means unknown) and runs only until the
            // seeker reports it finished.
            if (inputLength != -1 && !isMode2 && !pcrSeeker.searchFinished) {
                int pid = this.pcrPid;
                // With no usable PCR PID, the scan is abandoned through resetPosition.
                if (pid <= 0) {
                    pcrSeeker.resetPosition(input);
                } else {
                    ParsableByteArray parsableByteArray = pcrSeeker.packetBuffer;
                    if (!pcrSeeker.endScanned) {
                        // Scan backwards from the end of the input for the last PCR
                        long length = input.length;
                        // Looks at the last 112800 bytes (600 packets), or the whole input if it
                        // is shorter. If the input isn't positioned there, the call returns 1 with
                        // positionHolder set to that start.
                        int size = (int) Math.min(112800, length);
                        long searchStart = length - size;
                        if (input.position == searchStart) {
                            parsableByteArray.reset(size);
                            input.peekBufferPosition = 0;
                            input.peekFully(parsableByteArray.data, 0, size, false);
                            int start = parsableByteArray.position;
                            int limit = parsableByteArray.limit;
                            // Candidates are tried from the last full packet backwards, moving one
                            // byte at a time.
                            int packetStart = limit - 188;
                            long pcrTimeUs;
                            search:
                            while (true) {
                                if (packetStart < start) {
                                    pcrTimeUs = -9223372036854775807L;
                                    break;
                                }
                                byte[] data = parsableByteArray.data;
                                int offset = -4;
                                int syncCount = 0;
                                while (true) {
                                    // A candidate counts only if five consecutive sync bytes line
                                    // up among the packet slots -4 to +4 around it. A missing 0x47
                                    // or an index outside the buffer resets the run.
                                    if (offset <= 4) {
                                        int index = (offset * 188) + packetStart;
                                        if (index < start || index >= limit || data[index] != 71) {
                                            syncCount = 0;
                                            offset++;
                                            continue;
                                        }
                                        if (++syncCount != 5) {
                                            offset++;
                                            continue;
                                        }
                                        // The PCR is read from the candidate packet itself. The
                                        // not-found sentinel moves the search back one byte.
                                        pcrTimeUs = MediaUtils.readPcrFromPacket(parsableByteArray, packetStart, pid);
                                        if (pcrTimeUs != -9223372036854775807L) {
                                            break;
                                        }
                                    }
                                    packetStart--;
                                    continue search;
                                }
                                break;
                            }
                            // The result is stored even if nothing was found. The next read sees
                            // endScanned and goes on to the check below.
                            pcrSeeker.pcrTimeUs = pcrTimeUs;
                            pcrSeeker.endScanned = true;
                            return i;
                        }
                        positionHolder.position = searchStart;
                    } else {
                        // Without an end PCR no time span can be measured, so the scan stops.
                        if (pcrSeeker.pcrTimeUs == -9223372036854775807L) {
                            pcrSeeker.resetPosition(input);
                            return i;
                        }
                        // Once both ends are scanned, the span is the end PCR converted by
                        // computePts minus the start PCR converted by computeTimeUs.
                        if (pcrSeeker.startScanned) {
                            long startPcrUs = pcrSeeker.startPcrUs;
                            if (startPcrUs == -9223372036854775807L) {
                                pcrSeeker.resetPosition(input);
                                return i;
                            }
                            FrameBuffer frameBuffer = pcrSeeker.frameBuffer;
                            long computeTimeUs = frameBuffer.computeTimeUs(startPcrUs);
                            pcrSeeker.timeOffsetUs = frameBuffer.computePts(pcrSeeker.pcrTimeUs) - computeTimeUs;
                            pcrSeeker.resetPosition(input);
                            return i;
                        }
                        // Scan forwards from the start of the input for the first PCR
                        int size = (int) Math.min(112800, input.length);
                        long searchStart = 0;
                        if (input.position == searchStart) {
                            parsableByteArray.reset(size);
                            input.peekBufferPosition = 0;
                            input.peekFully(parsableByteArray.data, 0, size, false);
                            int index = parsableByteArray.position;
                            int limit = parsableByteArray.limit;
                            long firstPcrUs;
                            while (true) {
                                if (index >= limit) {
                                    firstPcrUs = -9223372036854775807L;
                                    break;
                                }
                                if (parsableByteArray.data[index] == 71) {
                                    firstPcrUs = MediaUtils.readPcrFromPacket(parsableByteArray, index, pid);
                                    if (firstPcrUs != -9223372036854775807L) {
                                        break;
                                    }
                                }
                                index++;
                            }
                            pcrSeeker.startPcrUs = firstPcrUs;
                            pcrSeeker.startScanned = true;
                            return i;
                        }
                        // The input isn't at position 0 yet, so the caller is asked to go there.
                        positionHolder.position = searchStart;
                    }
                    // Returning 1 tells the caller to move the input to positionHolder.position
                    // before calling read again.
                    i = 1;
                }
                return i;
            }
            // A measured span yields a seek map backed by a SeekSearcher over the byte range 0 to
            // inputLength. Otherwise a BaseSeekMap is built from the not-found sentinel.
            if (!this.seekStarted) {
                this.seekStarted = true;
                long durationUs = pcrSeeker.timeOffsetUs;
                if (durationUs != -9223372036854775807L) {
                    FrameBuffer frameBuffer = pcrSeeker.frameBuffer;
                    int currentPcrPid = this.pcrPid;
                    TimestampConverter timestampConverter = new TimestampConverter(8);
                    Object splitterRef = SplitterConfig.EMPTY;
                    SplitterConfig obj2 = new SplitterConfig();
                    obj2.limit = currentPcrPid;
                    obj2.matcher = frameBuffer;
                    obj2.buffer = new ParsableByteArray();
                    seekOperation = new SeekSearcher(timestampConverter, obj2, durationUs, 1 + durationUs, 0, inputLength, 188, 940);
                    output.seekMap(seekOperation.seekMap);
                } else {
                    output.seekMap(new BaseSeekMap(durationUs));
                }
            }
            // Rewinding to 0 re-parses packets that were withheld before the PCR flag turned on
            // (see the validPidsB check below). Returning 1 makes the caller reposition.
            if (this.pendingSeek) {
                this.pendingSeek = false;
                seek(0, 0);
                if (input.position != 0) {
                    positionHolder.position = 0;
                    return 1;
                }
            }
            // While the searcher has a current segment, it drives reading instead of packet
            // parsing.
            SeekSearcher seekSearcher = this.seekOperation;
            if (seekSearcher != null && seekSearcher.currentSegment != null) {
                return seekSearcher.searchForPosition(input, positionHolder);
            }
        }
        ParsableByteArray buffer = this.tsPacketBuffer;
        byte[] bufferData = buffer.data;
        // When fewer than 188 bytes are free at the tail, unread bytes move to the front. For
        // example, position 9300 and limit 9400 move 100 bytes to indices 0 to 99.
        if (9400 - buffer.position < 188) {
            int remaining = buffer.bytesLeft();
            if (remaining > 0) {
                System.arraycopy(bufferData, buffer.position, bufferData, 0, remaining);
            }
            buffer.reset(bufferData, remaining);
        }
        SparseArray sparseArray;
        // Keeps reading until at least one whole packet is buffered.
        while (true) {
            int bytesLeft = buffer.bytesLeft();
            sparseArray = this.tsPayloadReaders;
            if (bytesLeft >= 188) {
                break;
            }
            int limit = buffer.limit;
            int read = input.read(bufferData, limit, 9400 - limit);
            // At end of input, each wrapper in phase 3 with no timestamp gets an empty payload
            // with flag 1, except MP3 readers in mode 2. The call then returns -1.
            if (read == -1) {
                for (int index = 0; index < sparseArray.size(); index++) {
                    PayloadReader reader = (PayloadReader)sparseArray.valueAt(index);
                    if (reader instanceof ReaderWrapper) {
                        ReaderWrapper wrapper = (ReaderWrapper)reader;
                        if (wrapper.phase == 3 && wrapper.timestampUs == -1) {
                            if (!isMode2 || !(wrapper.reader instanceof Mp3Reader)) {
                                wrapper.consume(1, new ParsableByteArray());
                            }
                        }
                    }
                }
                return -1;
            } else {
                buffer.setLimit(limit + read);
            }
        }
        int start = buffer.position;
        int end = buffer.limit;
        byte[] packetData = buffer.data;
        int syncIndex = start;
        // Bytes before the next 0x47 are skipped as out of sync.
        while (syncIndex < end && packetData[syncIndex] != 71) {
            syncIndex++;
        }
        buffer.setPosition(syncIndex);
        int packetEnd = syncIndex + 188;
        // An incomplete packet after the sync byte adds the skipped bytes to the running total. In
        // mode 2, more than 376 (two packets) throws.
        if (packetEnd > end) {
            int skipped = (syncIndex - start) + this.lastSyncSkipped;
            this.lastSyncSkipped = skipped;
            if (this.mode != 2 || skipped <= 376) {
                i = 0;
            } else {
                BitstreamException createForMalformed = BitstreamException.createForMalformed((String) null, "Cannot find sync byte. Most likely not a Transport Stream.");
                throw createForMalformed;
            }

        } else {
            i = 0;
            this.lastSyncSkipped = 0;
        }
        // Returns 0 so the next call reads more data.
        int currentLimit = buffer.limit;
        if (packetEnd > currentLimit) {
            return i;
        }
        // The header fields are: bit 23 transport error (drops the packet), bit 22 payload unit
        // start, bits 8-20 the 13-bit PID, bit 5 adaptation field, bit 4 payload, and the low 4
        // bits the continuity counter. For example, 0x47410030 gives PID 256 with unit start,
        // adaptation and payload.
        int header = buffer.readInt();
        if ((8388608 & header) != 0) {
            buffer.setPosition(packetEnd);
            return i;
        }
        boolean payloadUnitStart = (4194304 & header) != 0;
        int packetFlags = payloadUnitStart ? 1 : 0;
        int pid = (2096896 & header) >> 8;
        boolean hasAdaptationField = (header & 32) != 0;
        // Packets without a payload, or for a PID with no reader, are skipped whole.
        PayloadReader payloadReader = (header & 16) != 0 ? (PayloadReader)sparseArray.get(pid) : null;
        if (payloadReader == null) {
            buffer.setPosition(packetEnd);
            return i;
        }
        if (this.mode != 2) {
            // A PID's first packet passes because the previous counter defaults to counter-1. A
            // repeated counter marks a duplicate, which is dropped. Any other jump resets the
            // reader. Previous 15 and counter 0 are in order, since (15+1)&15 is 0.
            int counter = header & 15;
            SparseIntArray sparseIntArray = this.continuityCounters;
            int previousCounter = sparseIntArray.get(pid, counter - 1);
            sparseIntArray.put(pid, counter);
            if (previousCounter == counter) {
                buffer.setPosition(packetEnd);
                return i;
            } else if (counter != ((previousCounter + 1) & 15)) {
                payloadReader.seek();
            }
        }
        if (hasAdaptationField) {
            // Reads the length byte, then the flags byte, whose 0x40 random-access bit adds flag
            // 2. Skipping length-1 bytes accounts for the flags byte already read.
            int adaptationLength = buffer.readUnsignedByte();
            packetFlags |= (buffer.readUnsignedByte() & 64) != 0 ? 2 : 0;
            buffer.skipBytes(adaptationLength - 1);
        }
        boolean sawPcrBefore = this.sawPcrFlag;
        // PIDs listed in validPidsB are withheld until the PCR flag is seen, except in mode 2. The
        // limit is narrowed to the packet end so the reader cannot run past it, then restored.
        if (isMode2 || sawPcrBefore || !this.validPidsB.get(pid, false)) {
            buffer.setLimit(packetEnd);
            payloadReader.consume(packetFlags, buffer);
            buffer.setLimit(currentLimit);
        }
        // When this packet turned the PCR flag on and the length is known, the next read rewinds
        // to the start.
        if (this.mode != 2 && !sawPcrBefore && this.sawPcrFlag && inputLength != -1) {
            this.pendingSeek = true;
        }
        buffer.setPosition(packetEnd);
        return 0;
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Seeking is refused in mode 2.
        MediaFileUtils.checkState(this.mode != 2);
        List arrayList = this.payloadReaders;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            FrameBuffer frameBuffer = (FrameBuffer)arrayList.get(i);
            long firstTimestampUs;
            synchronized(frameBuffer) {
                firstTimestampUs = frameBuffer.firstTimestampUs;
            }
            // A buffer's time is reset to the target when it has no first timestamp yet, or when
            // its current time is set, nonzero and differs from the target.
            boolean z = firstTimestampUs == -9223372036854775807L;
            if (!z) {
                long currentTimeUs = frameBuffer.getCurrentTimeUs();
                z = (currentTimeUs != -9223372036854775807L && currentTimeUs != 0 && currentTimeUs != timeUs);
            }
            if (z) {
                frameBuffer.setTimeUs(timeUs);
            }
        }
        // A nonzero target re-aims any existing seek searcher.
        if (timeUs != 0) {
            SeekSearcher seekSearcher = this.seekOperation;
            if (seekSearcher != null) {
                seekSearcher.resetSegment(timeUs);
            }
        }
        // Buffered bytes, continuity counters and the state of every PID reader are discarded, so
        // parsing resumes at the new position with nothing carried over.
        this.tsPacketBuffer.reset(0);
        this.continuityCounters.clear();
        int i2 = 0;
        while (true) {
            SparseArray sparseArray = this.tsPayloadReaders;
            if (!(i2 < sparseArray.size())) {
                break;
            }
            PayloadReader reader = (PayloadReader)sparseArray.valueAt(i2);
            reader.seek();
            i2++;
        }
        this.lastSyncSkipped = 0;
    }
}
