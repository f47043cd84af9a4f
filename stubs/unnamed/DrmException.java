// Stand-in: the media engine's DRM exception, written from its callers.
package unnamed;

import java.io.IOException;

public class DrmException extends IOException {
    public DrmException(String message) {
        super(message);
    }
}
