/*
 * Checked exception with no message, optionally wrapping a causing throwable.
 */
package unnamed;

public final class ExtractorException2 extends Exception {

    public ExtractorException2() {
    }

    public ExtractorException2(Throwable exc) {
        super(exc);
    }
}
