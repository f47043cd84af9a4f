// Stand-in for the media engine's SampleException (a read/parse failure), written from its callers.
package unnamed;

public class SampleException extends java.io.IOException {
    public SampleException(String message) { super(message); }
}
