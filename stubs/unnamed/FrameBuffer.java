// Stand-in: small working replacement for the media engine's timestamp adjuster (90 kHz timestamps to offset microseconds), written from its callers.
package unnamed;

public class FrameBuffer {
    static final long UNSET = -9223372036854775807L;
    static final long MAX_PTS_PLUS_ONE = 0x200000000L;

    public long firstSampleTimestampUs;
    // Offset added to sample times; UNSET until the first sample arrives.
    public long firstTimestampUs;
    public long lastUnadjustedTimestampUs;

    public FrameBuffer(long firstSampleTimestampUs) {
        setTimeUs(firstSampleTimestampUs);
    }

    public synchronized void setTimeUs(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
        firstTimestampUs = UNSET;
        lastUnadjustedTimestampUs = UNSET;
    }

    public synchronized long copy() {
        return firstSampleTimestampUs;
    }

    public synchronized long getCurrentTimeUs() {
        return firstSampleTimestampUs == Long.MAX_VALUE || firstSampleTimestampUs == Long.MAX_VALUE - 1 ? UNSET : firstSampleTimestampUs;
    }

    // 90 kHz timestamp to microseconds, unwrapped against the last one and offset.
    public synchronized long adjustTimestamp(long pts90Khz) {
        if (pts90Khz == UNSET) return UNSET;
        if (lastUnadjustedTimestampUs != UNSET) {
            long lastPts = lastUnadjustedTimestampUs * 90000 / 1000000;
            long wrapCount = (lastPts + MAX_PTS_PLUS_ONE / 2) / MAX_PTS_PLUS_ONE;
            long below = pts90Khz + MAX_PTS_PLUS_ONE * (wrapCount - 1);
            long above = pts90Khz + MAX_PTS_PLUS_ONE * wrapCount;
            pts90Khz = Math.abs(below - lastPts) < Math.abs(above - lastPts) ? below : above;
        }
        long timeUs = computeTimeUs(pts90Khz);
        if (firstTimestampUs == UNSET) firstTimestampUs = firstSampleTimestampUs - timeUs;
        lastUnadjustedTimestampUs = timeUs;
        return timeUs + firstTimestampUs;
    }

    public long computeTimeUs(long pts90Khz) {
        return pts90Khz * 1000000 / 90000;
    }

    public long computePts(long pts90Khz) {
        return computeTimeUs(pts90Khz);
    }
}
