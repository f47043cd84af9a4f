// Stand-in: small working replacement for the media engine's ranged URI of a stream segment, written from its callers.
package unnamed;

public final class ByteRange {
    public final String reference;
    public final long start;
    public final long length;

    public ByteRange(String reference, long start, long length) {
        this.reference = reference;
        this.start = start;
        this.length = length;
    }
}
