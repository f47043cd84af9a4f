// Stand-in: the media engine's holder for a frame's first sample number, written from its callers.
package unnamed;

public final class SampleNumber {
    public long value;
}
