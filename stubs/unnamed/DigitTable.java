// Stand-in: the number parser's digit table: the value of each ASCII digit or letter (radix up to 36), -1 otherwise.
package unnamed;

import java.util.Arrays;

public final class DigitTable {
    public static final byte[] values = new byte[128];

    static {
        Arrays.fill(values, (byte) -1);
        for (int i = 0; i < 10; i++) values['0' + i] = (byte) i;
        for (int i = 0; i < 26; i++) values['a' + i] = values['A' + i] = (byte) (10 + i);
    }

    private DigitTable() {}
}
