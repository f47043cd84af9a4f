// Stand-in: small working replacement for the media engine's bit reader, written from its callers.
package unnamed;

public final class ParsableBitArray {
    public byte[] data;
    private int byteOffset;
    private int bitOffset;
    private int byteLimit;

    public ParsableBitArray(byte[] data, int limit) { reset(data, limit); }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.byteOffset = 0;
        this.bitOffset = 0;
        this.byteLimit = limit;
    }
    public int bitsLeft() { return (byteLimit - byteOffset) * 8 - bitOffset; }
    public int getPosition() { return byteOffset * 8 + bitOffset; }
    public void setPosition(int position) { byteOffset = position / 8; bitOffset = position - byteOffset * 8; }
    public void skipBits(int n) { setPosition(getPosition() + n); }
    public boolean readBit() { return readBits(1) == 1; }

    public int readBits(int n) {
        int value = 0;
        for (int i = 0; i < n; i++) {
            value = (value << 1) | ((data[byteOffset] >> (7 - bitOffset)) & 1);
            if (++bitOffset == 8) { bitOffset = 0; byteOffset++; }
        }
        return value;
    }

    public long readBitsLong(int n) {
        if (n <= 32) return readBits(n) & 0xFFFFFFFFL;
        return ((readBits(n - 32) & 0xFFFFFFFFL) << 32) | (readBits(32) & 0xFFFFFFFFL);
    }

    /** Reads n bits into out, most significant first, leaving the unused low bits of the last byte as they were. */
    public void readBitsInto(byte[] out, int n) {
        int full = n / 8;
        for (int i = 0; i < full; i++) out[i] = (byte) readBits(8);
        int rest = n - full * 8;
        if (rest > 0) {
            int mask = 0xFF >> rest;
            out[full] = (byte) ((out[full] & mask) | (readBits(rest) << (8 - rest)));
        }
    }
}
