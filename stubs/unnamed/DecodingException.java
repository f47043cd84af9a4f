// Stand-in: the media engine's decoding exception, written from its callers.
package unnamed;

import java.io.IOException;

public class DecodingException extends IOException {
    public DecodingException(String message) {
        super(message);
    }
}
