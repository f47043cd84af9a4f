// Stand-in: the media engine's non-retryable load exception, written from its callers.
package unnamed;

import java.io.IOException;

public class NonRetryableException extends IOException {
    public NonRetryableException(String message) {
        super(message);
    }
}
