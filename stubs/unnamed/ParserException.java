// Stand-in for the media engine's parser failure, written from its callers.
package unnamed;

public class ParserException extends java.io.IOException {
    public ParserException(String message, Throwable cause) { super(message, cause); }

    public static ParserException create(Exception cause, String message) { return new ParserException(message, cause); }

    public static ParserException createForMalformed(String context, String message) {
        return new ParserException(context == null ? message : context + ": " + message, null);
    }
}
