// Stand-in: small working replacement for the media engine's PES packet reader: reads PES headers and
// hands the payload with its timestamp to an elementary stream reader.
package unnamed;

/**
 * Splits each PES packet into header and payload for the elementary stream reader; unlike the
 * media engine's PES reader, which reads the data alignment indicator and the decode timestamp and
 * passes the indicator to packetStarted as a flag, this stub skips both and always passes flags of
 * 0.
 */
public final class ReaderWrapper implements PayloadReader {
    public final ElementaryStreamReader reader;
    public final ParsableBitArray header = new ParsableBitArray(new byte[10], 10);
    /** 0 finding header, 1 reading header, 2 reading header extension, 3 reading body. */
    public int phase;
    public int bytesRead;
    public int extendedHeaderLength;
    public int payloadSize = -1;
    public long timestampUs = -1;
    public FrameBuffer timestampAdjuster;

    public ReaderWrapper(ElementaryStreamReader reader) { this.reader = reader; }

    public void init(FrameBuffer timestampAdjuster, ExtractorOutput output, IdGenerator idGenerator) {
        this.timestampAdjuster = timestampAdjuster;
        reader.createTracks(output, idGenerator);
    }

    public void seek() {
        phase = 0;
        bytesRead = 0;
        reader.seek();
    }

    public void consume(int flags, ParsableByteArray data) {
        if ((flags & 1) != 0) {
            if (phase == 3 && payloadSize == -1) reader.packetFinished(data.bytesLeft() == 0);
            phase = 1;
            bytesRead = 0;
        }
        while (data.bytesLeft() > 0) {
            if (phase == 0) {
                data.skipBytes(data.bytesLeft());
            } else if (phase == 1) {
                if (fill(data, 9)) {
                    header.setPosition(0);
                    if (header.readBits(24) != 1) {
                        phase = 0;
                        payloadSize = -1;
                        continue;
                    }
                    header.skipBits(8);
                    int packetLength = header.readBits(16);
                    header.skipBits(8);
                    boolean ptsFlag = header.readBit();
                    header.skipBits(7);
                    extendedHeaderLength = header.readBits(8);
                    payloadSize = packetLength == 0 ? -1 : packetLength - 3 - extendedHeaderLength;
                    timestampUs = ptsFlag ? 0 : -1;
                    phase = 2;
                    bytesRead = 0;
                }
            } else if (phase == 2) {
                int wanted = Math.min(10, extendedHeaderLength);
                if (fill(data, wanted) && skip(data, extendedHeaderLength - wanted)) {
                    long pesTimeUs = -9223372036854775807L;
                    if (timestampUs == 0 && wanted >= 5) {
                        header.setPosition(0);
                        header.skipBits(4);
                        long pts = (long) header.readBits(3) << 30;
                        header.skipBits(1);
                        pts |= (long) header.readBits(15) << 15;
                        header.skipBits(1);
                        pts |= header.readBits(15);
                        pesTimeUs = timestampAdjuster != null ? timestampAdjuster.computeTimeUs(pts) : pts * 1000000L / 90000L;
                    }
                    timestampUs = pesTimeUs;
                    reader.packetStarted(0, pesTimeUs);
                    phase = 3;
                    bytesRead = 0;
                }
            } else {
                int size = data.bytesLeft();
                int limit = data.limit;
                int padding = payloadSize == -1 ? 0 : size - payloadSize;
                if (padding > 0) {
                    size -= padding;
                    data.setLimit(data.position + size);
                }
                try {
                    reader.consume(data);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                if (padding > 0) data.setLimit(limit);
                if (payloadSize != -1) {
                    payloadSize -= size;
                    if (payloadSize == 0) {
                        reader.packetFinished(false);
                        phase = 1;
                        bytesRead = 0;
                    }
                }
            }
        }
    }

    private boolean fill(ParsableByteArray data, int target) {
        int n = Math.min(data.bytesLeft(), target - bytesRead);
        if (n <= 0) return true;
        data.readBytes(header.data, bytesRead, n);
        bytesRead += n;
        return bytesRead == target;
    }

    private boolean skip(ParsableByteArray data, int count) {
        int n = Math.min(data.bytesLeft(), count);
        data.skipBytes(n);
        return n == count;
    }
}
