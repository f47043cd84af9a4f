/*
 * Declares three operations on a Format and a shared default ResultHolder constant.
 */
package unnamed;

public interface RequestHandler {

    int resolveCode(Format format);

    boolean accepts(Format format);

    TsPayloadReader createHandler(Format format);

    static final ResultHolder DEFAULT_HANDLER = new ResultHolder();
}
