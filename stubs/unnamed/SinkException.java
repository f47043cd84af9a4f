// Stand-in for the media engine's SinkException (a read/parse failure), written from its callers.
package unnamed;

public class SinkException extends java.io.IOException {
    public SinkException(String message) { super(message); }
}
