// Stand-in: the media engine's format exception, written from its callers.
package unnamed;

import java.io.IOException;

public class FormatException extends IOException {
    public FormatException(String message) {
        super(message);
    }
}
