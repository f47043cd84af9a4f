// Stand-in: the media engine's buffer exception, written from its callers.
package unnamed;

import java.io.IOException;

public class BufferException extends IOException {
    public BufferException(String message) {
        super(message);
    }
}
