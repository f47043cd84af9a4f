// Stand-in: the engine's splitter settings (matcher, limit) as they also serve the transport-stream
// clock seeker (matcher: the timestamp adjuster, limit: the clock's packet id, buffer: scratch bytes);
// written from its callers.
package unnamed;

public final class SplitterConfig implements PositionSeeker {
    public static final byte[] EMPTY = new byte[0];
    public Object matcher;
    public int limit;
    public ParsableByteArray buffer;

    /** Scans the packets ahead for clock values and places the target time among them. */
    @Override
    public ReadResult seekTo(ExtractorInput input, long timeUs) {
        long start = input.position;
        int size = (int) Math.min(112800L, input.length - start);
        buffer.reset(size);
        input.peekFully(buffer.data, 0, size, false);
        byte[] data = buffer.data;
        long lastPcrUs = -9223372036854775807L;
        long lastPcrPos = -1L;
        int pos = 0;
        while (size - pos >= 188) {
            if (data[pos] != 0x47) { pos++; continue; }
            int pid = (data[pos + 1] & 0x1F) << 8 | data[pos + 2] & 0xFF;
            boolean adaptation = (data[pos + 3] & 0x20) != 0;
            if (pid == limit && adaptation && (data[pos + 4] & 0xFF) >= 7 && (data[pos + 5] & 0x10) != 0) {
                long pcr = (data[pos + 6] & 0xFFL) << 25 | (data[pos + 7] & 0xFFL) << 17
                        | (data[pos + 8] & 0xFFL) << 9 | (data[pos + 9] & 0xFFL) << 1 | (data[pos + 10] & 0xFFL) >> 7;
                long pcrUs = ((FrameBuffer) matcher).adjustTimestamp(pcr);
                if (pcrUs > timeUs) {
                    return lastPcrUs == -9223372036854775807L ? new ReadResult(-1, pcrUs, start)
                            : new ReadResult(0, -9223372036854775807L, start + lastPcrPos);
                }
                if (pcrUs + 100000L > timeUs) return new ReadResult(0, -9223372036854775807L, start + pos);
                lastPcrUs = pcrUs;
                lastPcrPos = pos;
            }
            pos += 188;
        }
        return lastPcrUs != -9223372036854775807L ? new ReadResult(-2, lastPcrUs, start + pos) : ReadResult.NO_RESULT;
    }

    @Override
    public void reset() {
        if (buffer != null) buffer.reset(EMPTY, 0);
    }
}
