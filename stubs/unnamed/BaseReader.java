// Stand-in: small working replacement for the media engine's Ogg stream reader base, written from its callers.
package unnamed;

public abstract class BaseReader {
    // Sample rate of the stream, the unit of granule positions.
    public long timeScale;

    public abstract boolean readHeaders(ParsableByteArray packet, long position, TypedHolder setup) throws BitstreamException;

    public abstract long getDurationUs(ParsableByteArray packet);

    public void reset(boolean headerData) {
    }
}
