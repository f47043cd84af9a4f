// Stand-in: small working replacement for the media engine's binary seek search state: the target, the known time and byte bounds around it, and the next byte to probe.
package unnamed;

public class SeekSegment {
    public final long timeUs;
    // The target in the stream's time units.
    public final long position;
    public long lowerTime;
    public long upperTime;
    public long lowerPos;
    public long upperPos;
    // Approximate bytes per frame.
    public final long totalSize;
    public long nextPosition;

    public SeekSegment(long timeUs, long position, long upperTime, long lowerPos, long upperPos, long totalSize) {
        this.timeUs = timeUs;
        this.position = position;
        this.upperTime = upperTime;
        this.lowerPos = lowerPos;
        this.upperPos = upperPos;
        this.totalSize = totalSize;
        this.nextPosition = computeNext(position, 0, upperTime, lowerPos, upperPos, totalSize);
    }

    // Interpolates the byte of the target between the bounds, stepping back a frame and a 1/20 margin.
    public static long computeNext(long target, long lowerTime, long upperTime, long lowerPos, long upperPos, long bytesPerFrame) {
        if (lowerPos + 1 >= upperPos || lowerTime + 1 >= upperTime) return lowerPos;
        long skip = (long) ((target - lowerTime) * ((float) (upperPos - lowerPos) / (upperTime - lowerTime)));
        long guess = lowerPos + skip - bytesPerFrame - skip / 20;
        return Math.max(lowerPos, Math.min(guess, upperPos - 1));
    }
}
