// Stand-in: small working replacement for the media engine's cleartext-not-permitted exception, written from its callers.
package unnamed;

import java.io.IOException;

public final class CleartextException extends ErrorCodeException {
    public CleartextException(String message, IOException cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
