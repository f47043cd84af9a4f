// Stand-in: small working replacement for the media engine's DASH segment base (initialization range, timescale, time offset).
package unnamed;

public abstract class RangedSegmentBase {
    public final SourceOptions initialization;
    public final long timescale;
    public final long baseTimeOffset;

    public RangedSegmentBase(SourceOptions initialization, long timescale, long baseTimeOffset) {
        this.initialization = initialization;
        this.timescale = timescale;
        this.baseTimeOffset = baseTimeOffset;
    }
}
