// Stand-in for the media engine's SourceException (a read/parse failure), written from its callers.
package unnamed;

public class SourceException extends java.io.IOException {
    public SourceException(String message) { super(message); }
}
