// Stand-in: small working replacement for the media engine's single-segment base: one segment whose index lies at [start, start + length).
package unnamed;

public class SegmentRange extends RangedSegmentBase {
    public final long start;
    public final long length;

    public SegmentRange(SourceOptions initialization, long timescale, long baseTimeOffset, long start, long length) {
        super(initialization, timescale, baseTimeOffset);
        this.start = start;
        this.length = length;
    }
}
