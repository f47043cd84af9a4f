// Stand-in: the media engine's GL exception, written from its callers.
package unnamed;

import java.io.IOException;

public class GlException extends IOException {
    public GlException(String message) {
        super(message);
    }
}
