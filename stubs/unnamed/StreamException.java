// Stand-in for the media engine's StreamException (a read/parse failure), written from its callers.
package unnamed;

public class StreamException extends java.io.IOException {
    public StreamException(String message) { super(message); }
}
