// Stand-in: small working replacement for the media engine's EBML variable-length integer reader.
package unnamed;

public class VarintReader {
    public final byte[] scratch = new byte[8];
    public int length;

    // Returns the value, -1 at the end of the input, or -2 when the length exceeds maximumAllowedLength.
    public long readUint(ExtractorInput2 input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) {
        if (!input.readFully(scratch, 0, 1, allowEndOfInput)) return -1L;
        int first = scratch[0] & 0xFF;
        length = 0;
        for (int i = 0; i < 8 && length == 0; i++) {
            if ((first & (0x80 >> i)) != 0) length = i + 1;
        }
        if (length == 0 || length > maximumAllowedLength) return -2L;
        input.readFully(scratch, 1, length - 1, false);
        long value = removeLengthMask ? first & ~(0x80 >> (length - 1)) : first;
        for (int i = 1; i < length; i++) value = (value << 8) | (scratch[i] & 0xFF);
        return value;
    }
}
