// Stand-in for the media engine's seek map of a stream that cannot seek: every seek goes to the start.
package unnamed;

public final class UnseekableSeekMap implements SeekMap {
    public final long durationUs;

    public UnseekableSeekMap() { this(-9223372036854775807L); }
    public UnseekableSeekMap(long durationUs) { this.durationUs = durationUs; }

    public boolean isSeekable() { return false; }
    public long getDurationUs() { return durationUs; }
    public SeekPoints getSeekPoints(long timeUs) {
        PlaybackPosition start = new PlaybackPosition(0L, 0L);
        return new SeekPoints(start, start);
    }
}
