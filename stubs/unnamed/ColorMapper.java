// Stand-in: the media engine's mapping of ISO/IEC 23001-8 colour codes to its colour constants.
package unnamed;

public final class ColorMapper {
    private ColorMapper() {}

    /** Transfer characteristics: 1/6/7 SDR video (3), 13 sRGB (2), 16 PQ (6), 18 HLG (7); -1 otherwise. */
    public static int mapTransfer(int code) {
        switch (code) {
            case 1: case 6: case 7: return 3;
            case 4: return 10;
            case 13: return 2;
            case 16: return 6;
            case 18: return 7;
            default: return -1;
        }
    }

    /** Colour primaries: 1 BT.709 (1), 4-7 BT.601 (2), 9 BT.2020 (6); -1 otherwise. */
    public static int mapPrimaries(int code) {
        switch (code) {
            case 1: return 1;
            case 4: case 5: case 6: case 7: return 2;
            case 9: return 6;
            default: return -1;
        }
    }
}
