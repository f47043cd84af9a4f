// Stand-in for the media engine's ParsingException (a read/parse failure), written from its callers.
package unnamed;

public class ParsingException extends java.io.IOException {
    public ParsingException(String message) { super(message); }
}
