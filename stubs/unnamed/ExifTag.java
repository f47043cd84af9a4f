// Stand-in: small replacement for the image library's EXIF attribute value, written from its callers.
package unnamed;

import java.nio.ByteOrder;

public final class ExifTag {
    public final String value;

    public ExifTag(String value) {
        this.value = value;
    }

    /** The value as an int; the reader has already applied the byte order. */
    public int getValueInt(ByteOrder order) {
        return Integer.parseInt(value.trim());
    }
}
