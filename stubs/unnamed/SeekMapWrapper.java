// Stand-in: small working replacement for the media engine's binary-search seek map: the stream's time and byte bounds, from which each seek search starts.
package unnamed;

public class SeekMapWrapper implements SeekMap {
    // Converts a time to the stream's time units.
    public final DataSource2 seekMap;
    public final long durationUs;
    // Upper time bound (the lower one is 0).
    public final long totalSize;
    // Lower and upper byte bounds.
    public final long endTime;
    public final long endPos;
    // Approximate bytes per frame.
    public final long startTime;

    public SeekMapWrapper(DataSource2 converter, long durationUs, long ceilingTime, long floorPosition, long ceilingPosition, long bytesPerFrame) {
        this.seekMap = converter;
        this.durationUs = durationUs;
        this.totalSize = ceilingTime;
        this.endTime = floorPosition;
        this.endPos = ceilingPosition;
        this.startTime = bytesPerFrame;
    }

    public boolean isSeekable() {
        return true;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public SeekPoints getSeekPoints(long timeUs) {
        PlaybackPosition point = new PlaybackPosition(timeUs, endTime);
        return new SeekPoints(point, point);
    }
}
