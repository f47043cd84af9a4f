// Stand-in: small working replacement for the media engine's video colour info, written from its callers.
package unnamed;

public class ColorInfo {
    // BT.709, limited range, SDR transfer.
    public static final ColorInfo DEFAULT = new ColorInfo(1, 2, 3);

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
    }

    public boolean isValid() {
        return colorSpace != -1 && colorRange != -1 && colorTransfer != -1;
    }
}
