/*
 * Declares readAt over an ExtractorInput and a long, which may throw the listed exceptions, plus
 * seekTo and skipTo.
 */
package unnamed;

import java.io.EOFException;

public interface SeekableReader {

	boolean readAt(final ExtractorInput p0, final long p1) throws EOFException, ReadException, FormatException, StreamException, ErrorCodeException, SourceException, InputException;

	void seekTo(final int p0, final long p1);

	void skipTo(final long p0);
}
