// Stand-in: the media engine's input exception, written from its callers.
package unnamed;

import java.io.IOException;

public class InputException extends IOException {
    public InputException(String message) {
        super(message);
    }
}
