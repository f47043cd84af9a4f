// Stand-in: the media engine's video graph exception, written from its callers.
package unnamed;

import java.io.IOException;

public class GraphException extends IOException {
    public GraphException(String message) {
        super(message);
    }
}
