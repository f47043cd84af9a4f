// Stand-in: the MPEG-PS reader's system clock reference parser.
package unnamed;

public final class ScrReader {
    private ScrReader() {}

    /** Reads the 33-bit SCR base of a pack header (at the buffer position); C.TIME_UNSET when marker bits are wrong. */
    public static long readScrTimestamp(ParsableByteArray buffer) {
        int p = buffer.position;
        if (buffer.bytesLeft() < 9) return -9223372036854775807L;
        byte[] d = new byte[9];
        System.arraycopy(buffer.data, p, d, 0, 9);
        if ((d[0] & 0xc4) != 0x44 || (d[2] & 4) != 4 || (d[4] & 4) != 4 || (d[5] & 1) != 1 || (d[8] & 3) != 3) {
            return -9223372036854775807L;
        }
        return ((d[0] & 0x38L) >> 3) << 30 | (d[0] & 3L) << 28 | (d[1] & 0xffL) << 20
                | ((d[2] & 0xf8L) >> 3) << 15 | (d[2] & 3L) << 13 | (d[3] & 0xffL) << 5 | (d[4] & 0xf8L) >> 3;
    }
}
