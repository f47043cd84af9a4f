/*
 * BitstreamException subtype; the one-argument constructor passes no cause, false and level 1.
 */
package unnamed;

public final class ExtractorException extends BitstreamException {

    public ExtractorException(String msg) {
        super(msg, null, false, 1);
    }

    public ExtractorException(String msg, Exception t, boolean flag, int level) {
        super(msg, t, flag, level);
    }

}
