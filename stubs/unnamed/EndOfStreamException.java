// Stand-in: the media engine's end of stream exception, written from its callers.
package unnamed;

import java.io.IOException;

public class EndOfStreamException extends IOException {
    public EndOfStreamException(String message) {
        super(message);
    }
}
