/*
 * Appends byte ranges into a growable buffer while active is set, with length counting the bytes
 * held so far.
 */
package unnamed;

import java.util.Arrays;

public final class ByteAppender {
    public static final byte[] NAL_START_CODE = new byte[]{0, 0, 1};
    public byte[] buffer;
    public boolean active;
    public int offset;
    public int length;
    public int state;

    public final void append(byte[] source, int offset, int limit) {
        if (!active) return;

        int readLen = limit - offset;
        // Growth doubles the required size: holding 10 bytes in 12 slots, a 6-byte append resizes
        // the buffer to 32.
        if (buffer.length < this.length + readLen)
            buffer = Arrays.copyOf(buffer, (this.length + readLen) * 2);
        System.arraycopy(source, offset, buffer, this.length, readLen);
        this.length += readLen;
    }
}
