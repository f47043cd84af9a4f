// Stand-in: small working replacement for the media engine's parser exception, written from its callers.
package unnamed;

import java.io.IOException;

public class BitstreamException extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public BitstreamException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    public static BitstreamException create(Throwable cause, String message) {
        return new BitstreamException(message, cause, true, 1);
    }

    public static BitstreamException createForMalformed(String message, String detail) {
        return new BitstreamException(message != null ? message + ": " + detail : detail, null, true, 1);
    }

    public static BitstreamException createUnsupported(String message) {
        return new BitstreamException(message, null, false, 1);
    }
}
