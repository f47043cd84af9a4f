/*
 * Maps between playback time and byte offsets for a stream of equal-sized frames that starts at a
 * fixed byte position. The frame count and duration are worked out once in the constructor. Here
 * format.readCounter is the frame size in bytes. Time runs as frame * framesPerSecond * 1000000 /
 * format.bitsPerSample, rounded down.
 */
package unnamed;

import java.math.RoundingMode;

public final class ConstantFrameSeekMap implements SeekMap {
    public final long durationUs;
    public final PackedPcmReader format;
    public final int framesPerSecond;
    public final long firstFrameBytePosition;
    /** The number of whole frames between the first frame and the end of the input. */
    public final long frameCount;

    public ConstantFrameSeekMap(
        PackedPcmReader format,
        int framesPerSecond,
        long firstFramePosition,
        long inputLength) {
        this.format = format;
        this.framesPerSecond = framesPerSecond;
        this.firstFrameBytePosition = firstFramePosition;
        // Integer division drops a trailing partial frame, so the last seek point always starts a
        // whole frame.
        this.frameCount = (inputLength - firstFramePosition) / format.readCounter;
        this.durationUs = frameToTimeUs(frameCount);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    /** Retrieve seek points for a time (in microseconds) related to the data start. */
    @Override
    public SeekPoints getSeekPoints(long positionUs) {
        PackedPcmReader format = this.format;
        // This inverts frameToTimeUs. With framesPerSecond 2 and bitsPerSample 8, 800000 us gives
        // 800000 * 8 / 2000000 = 3.
        long approxFrame = (positionUs * format.bitsPerSample) / (framesPerSecond * 1000000L);
        // The frame at or before positionUs.
        long frame = Util.clamp(approxFrame, 0L, frameCount - 1);
        long pos = format.readCounter * frame;
        long position = firstFrameBytePosition + pos;
        long timeUs = frameToTimeUs(frame);
        PlaybackPosition startSeekPoint = new PlaybackPosition(timeUs, position);
        // A second point is only added when the target lies strictly after the chosen frame and a
        // next frame exists; in the example, frame 3 is at 750000 us and frame 4 at 1000000 us.
        if (timeUs < positionUs && frame != frameCount - 1) {
            // The frame after the one at or before positionUs.
            long secondFrame = frame + 1;
            long secondFrameBytePosition = firstFrameBytePosition + (format.readCounter * secondFrame);
            long secondFrameTimeUs = frameToTimeUs(secondFrame);
            PlaybackPosition endSeekPoint = new PlaybackPosition(secondFrameTimeUs, secondFrameBytePosition);
            return new SeekPoints(startSeekPoint, endSeekPoint);
        } else {
            return new SeekPoints(startSeekPoint, startSeekPoint);
        }
    }

    /**
     * Example: framesPerSecond 2, bitsPerSample 8 and frame 3 give 6 * 1000000 / 8 = 750000 us.
     */
    public long frameToTimeUs(long frame) {
        return Util.scaleTimestamp((long) framesPerSecond * frame, 1000000L, format.bitsPerSample, RoundingMode.FLOOR);
    }
}
