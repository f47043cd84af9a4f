// Stand-in: small working replacement for the media engine's byte reader, written from its callers.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray() { this.data = new byte[0]; }
    public ParsableByteArray(int limit) { this.data = new byte[limit]; this.limit = limit; }
    public ParsableByteArray(byte[] data) { this(data, data.length); }
    public ParsableByteArray(byte[] data, int limit) { this.data = data; this.limit = limit; }

    public void reset(int limit) { reset(data.length < limit ? new byte[limit] : data, limit); }
    public void reset(byte[] data, int limit) { this.data = data; this.limit = limit; this.position = 0; }
    public int bytesLeft() { return limit - position; }
    public int getPosition() { return position; }
    public void setPosition(int position) {
        if (position < 0 || position > limit) throw new IllegalArgumentException();
        this.position = position;
    }
    public void setLimit(int limit) {
        if (limit < 0 || limit > data.length) throw new IllegalArgumentException();
        this.limit = limit;
    }
    public void skipBytes(int n) { setPosition(position + n); }
    public void readBytes(byte[] out, int offset, int length) {
        System.arraycopy(data, position, out, offset, length);
        position += length;
    }
    public int readUnsignedByte() { return data[position++] & 0xFF; }
    public int readUnsignedShort() { return (readUnsignedByte() << 8) | readUnsignedByte(); }
    public short readShort() { return (short) readUnsignedShort(); }
    public long readUnsignedInt() { return readIntValue() & 0xFFFFFFFFL; }
    public int readInt() { return readIntValue(); }
    public int readIntValue() { return (readUnsignedShort() << 16) | readUnsignedShort(); }
    public long readLongValue() { return ((long) readIntValue() << 32) | readUnsignedInt(); }
    public long readLittleEndianUnsignedInt() {
        long v = (data[position] & 0xFFL) | (data[position + 1] & 0xFFL) << 8
                | (data[position + 2] & 0xFFL) << 16 | (data[position + 3] & 0xFFL) << 24;
        position += 4;
        return v;
    }

    /** Reads a UTF-8 style variable length value (1 to 7 bytes). */
    public long readUtf8EncodedLong() {
        int length = 0;
        long value = data[position];
        for (int j = 7; j >= 0; j--) {
            if ((value & (1 << j)) == 0) {
                if (j < 6) { value &= (1 << j) - 1; length = 7 - j; } else if (j == 7) { length = 1; }
                break;
            }
        }
        if (length == 0) throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + value);
        for (int i = 1; i < length; i++) {
            int x = data[position + i];
            if ((x & 0xC0) != 0x80) throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + value);
            value = (value << 6) | (x & 0x3F);
        }
        position += length;
        return value;
    }

    public String readString(int length, Charset charset) {
        String s = new String(data, position, length, charset);
        position += length;
        return s;
    }

    /** Reads a line ending in \n, \r or \r\n, or null at the end; a UTF-8 byte order mark is skipped. */
    public String readLine(Charset charset) {
        if (bytesLeft() == 0) return null;
        // Only a UTF-8 byte order mark is skipped, and line ends are searched byte by byte for any
        // charset; media3's reader also skips UTF-16 marks, finds two-byte UTF-16 line ends and
        // rejects charsets other than ASCII, UTF-8 and UTF-16.
        if (StandardCharsets.UTF_8.equals(charset) && bytesLeft() >= 3 && (data[position] & 0xFF) == 0xEF
                && (data[position + 1] & 0xFF) == 0xBB && (data[position + 2] & 0xFF) == 0xBF) {
            position += 3;
        }
        int end = position;
        while (end < limit && data[end] != '\n' && data[end] != '\r') end++;
        String line = new String(data, position, end - position, charset);
        position = end;
        if (position < limit && data[position] == '\r') position++;
        if (position < limit && data[position] == '\n') position++;
        return line;
    }
}
