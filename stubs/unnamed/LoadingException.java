// Stand-in: the media engine's loading exception, written from its callers.
package unnamed;

import java.io.IOException;

public class LoadingException extends IOException {
    public LoadingException(String message) {
        super(message);
    }
}
