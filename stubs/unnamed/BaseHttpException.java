// Stand-in: small working replacement for the media engine's data source exception, written from its callers.
package unnamed;

import java.io.IOException;

public class BaseHttpException extends IOException {
    public final int reason;

    public BaseHttpException(int reason) {
        this.reason = reason;
    }

    public BaseHttpException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }

    public BaseHttpException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
