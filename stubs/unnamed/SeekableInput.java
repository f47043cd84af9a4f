// Stand-in: small working replacement for the media engine's seekable input: a marked stream that seeks by rewinding to its start and skipping.
package unnamed;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class SeekableInput {
    public final InputStream stream;

    public SeekableInput(InputStream in) {
        stream = in.markSupported() ? in : new BufferedInputStream(in);
        stream.mark(Integer.MAX_VALUE);
    }

    public void seek(long position) throws IOException {
        stream.reset();
        stream.mark(Integer.MAX_VALUE);
        while (position > 0) {
            long skipped = stream.skip(position);
            if (skipped <= 0) {
                if (stream.read() < 0) throw new EOFException();
                skipped = 1;
            }
            position -= skipped;
        }
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        return stream.read(buffer, offset, length);
    }
}
