// Stand-in for the media engine's ReadException (a read/parse failure), written from its callers.
package unnamed;

public class ReadException extends java.io.IOException {
    public ReadException(String message) { super(message); }
}
