// Stand-in: the media engine's data source exception with its error reason, written from its callers.
package unnamed;

import java.io.IOException;

public class DataSourceError extends IOException {
    public final int reason;

    public DataSourceError(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
