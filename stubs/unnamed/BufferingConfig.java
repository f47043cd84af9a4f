// Stand-in: small holder of the media engine's buffering durations, written from its callers.
package unnamed;

public class BufferingConfig {
    public final long minBufferUs;
    public final long maxBufferUs;

    public BufferingConfig(long minBufferUs, long maxBufferUs) {
        this.minBufferUs = minBufferUs;
        this.maxBufferUs = maxBufferUs;
    }
}
