package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

/** An exception that wraps an {@link IOException} and stores a subcode. */
public class ErrorCodeException extends BaseHttpException {

    /** The subcode. */
    public final int subCode;

    /** Creates an instance with subcode 1 and error code 2008. */
    public ErrorCodeException() {
        super(2008);
        this.subCode = 1;
    }

    /**
     * Creates an instance.
     *
     * @param cause The source exception to wrap.
     * @param errorCode The error code of the source exception.
     * @param subCode The subcode.
     */
    public ErrorCodeException(IOException cause, int errorCode, int subCode) {
        super(cause, resolveErrorCode(errorCode, subCode));
        this.subCode = subCode;
    }

    /**
     * Creates an instance with subcode 1.
     *
     * @param message The detail message for this exception.
     * @param cause The cause of this exception.
     * @param errorCode The error code.
     */
    public ErrorCodeException(String message, IOException cause, int errorCode) {
        super(message, cause, resolveErrorCode(errorCode, 1));
        this.subCode = 1;
    }

    public static int resolveErrorCode(
            int errorCode, int subCode) {
        if (errorCode == 2000 && subCode == 1) {
            return 2001;
        }
        return errorCode;
    }

    /**
     * Creates an instance from an {@link IOException}.
     *
     * @param  e The {@link IOException}.
     * @param subCode The subcode.
     * @return An instance of the most appropriate sub-type.
     */
    public static ErrorCodeException fromIOException(IOException e, int subCode) {
        String message = e.getMessage();
        int errorCode =
                e instanceof SocketTimeoutException
                        ? 2002
                        : e instanceof InterruptedIOException
                        ? 1004
                        : message != null
                        && MediaUtils.toLowerAscii(message)
                        .matches("cleartext.*not permitted.*")
                        ? 2007
                        : 2001;
        return errorCode == 2007
                ? new CleartextException(
                "Cleartext HTTP traffic not permitted. See"
                        + " https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted",
                e,
                2007)
                : new ErrorCodeException(e, errorCode, subCode);
    }
}
