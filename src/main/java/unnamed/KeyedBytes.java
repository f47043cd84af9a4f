/*
 * Byte array tagged with a long time value. Instances sort in ascending time order, and equal
 * times compare as zero whatever the bytes hold.
 */
package unnamed;

public final class KeyedBytes implements Comparable {
    public final long timeUs;
    public final byte[] data;

    public KeyedBytes(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }

    @Override
    public final int compareTo(Object obj) {
        KeyedBytes other = (KeyedBytes) obj;
        return Long.compare(this.timeUs, other.timeUs);
    }
}
