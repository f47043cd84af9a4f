// Stand-in for the media engine's TrackException (a read/parse failure), written from its callers.
package unnamed;

public class TrackException extends java.io.IOException {
    public TrackException(String message) { super(message); }
}
