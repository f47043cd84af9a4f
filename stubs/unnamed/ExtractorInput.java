// Stand-in: small working replacement for the media engine's extractor input (read, peek, skip over a DataReader), written from its callers.
package unnamed;

import androidx.media3.common.DataReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

/**
 * Reading position, length and peek-buffer state are public mutable fields here, unlike media3's
 * DefaultExtractorInput, which keeps them private and exposes position and length only through
 * getPosition and getLength.
 */
public class ExtractorInput implements IExtractorInput {
    public final DataReader reader;
    public long position;
    public final long length;
    public byte[] peekBuffer = new byte[65536];
    public int peekBufferPosition;
    public int peekBufferLength;
    private final byte[] scratch = new byte[4096];

    public ExtractorInput(DataReader reader, long position, long length) {
        this.reader = reader;
        this.position = position;
        this.length = length;
    }

    public int read(byte[] target, int offset, int length) {
        int n = readFromPeek(target, offset, length);
        if (n == 0) n = readFromReader(target, offset, length, 0, true);
        commit(n);
        return n;
    }

    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        int n = readFromPeek(target, offset, length);
        while (n < length && n != -1) n = readFromReader(target, offset, length, n, allowEndOfInput);
        commit(n);
        return n != -1;
    }

    public void skipFully(int length) {
        int n = skipFromPeek(length);
        while (n < length && n != -1) n = readFromReader(scratch, -n, Math.min(length, n + scratch.length), n, false);
        commit(n);
    }

    public int peek(byte[] target, int offset, int length) {
        ensureSpace(length);
        int available = peekBufferLength - peekBufferPosition;
        int n;
        if (available == 0) {
            n = readFromReader(peekBuffer, peekBufferPosition, length, 0, true);
            if (n == -1) return -1;
            peekBufferLength += n;
        } else {
            n = Math.min(length, available);
        }
        System.arraycopy(peekBuffer, peekBufferPosition, target, offset, n);
        peekBufferPosition += n;
        return n;
    }

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!advancePeekPosition(length, allowEndOfInput)) return false;
        System.arraycopy(peekBuffer, peekBufferPosition - length, target, offset, length);
        return true;
    }

    public void advancePeekPosition(int length) {
        advancePeekPosition(length, false);
    }

    public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        ensureSpace(length);
        int n = peekBufferLength - peekBufferPosition;
        while (n < length) {
            n = readFromReader(peekBuffer, peekBufferPosition, length, n, allowEndOfInput);
            if (n == -1) return false;
            peekBufferLength = peekBufferPosition + n;
        }
        peekBufferPosition += length;
        return true;
    }

    public long getPeekPosition() {
        return position + peekBufferPosition;
    }

    private void ensureSpace(int length) {
        int required = peekBufferPosition + length;
        if (required > peekBuffer.length) peekBuffer = Arrays.copyOf(peekBuffer, Math.max(required, peekBuffer.length * 2));
    }

    private int readFromPeek(byte[] target, int offset, int length) {
        int n = Math.min(peekBufferLength, length);
        if (n == 0) return 0;
        System.arraycopy(peekBuffer, 0, target, offset, n);
        dropFromPeek(n);
        return n;
    }

    private int skipFromPeek(int length) {
        int n = Math.min(peekBufferLength, length);
        dropFromPeek(n);
        return n;
    }

    private void dropFromPeek(int n) {
        peekBufferLength -= n;
        peekBufferPosition = 0;
        System.arraycopy(peekBuffer, n, peekBuffer, 0, peekBufferLength);
    }

    private int readFromReader(byte[] target, int offset, int length, int done, boolean allowEndOfInput) {
        int n;
        try {
            if (Thread.interrupted()) throw new InterruptedIOException();
            n = reader.read(target, offset + done, length - done);
            if (n == -1) {
                if (done == 0 && allowEndOfInput) return -1;
                throw new EOFException();
            }
        } catch (IOException e) {
            // Any IOException from the reader, including InterruptedIOException and EOFException,
            // leaves here unwrapped and undeclared, whereas media3's DefaultExtractorInput
            // declares IOException on read, readFully, skipFully, peek, peekFully and
            // advancePeekPosition.
            throw ExtractorInput.<RuntimeException>sneaky(e);
        }
        return done + n;
    }

    // The tree's callers declare no IOException; it passes on unchanged, unchecked.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }

    private void commit(int n) {
        if (n != -1) position += n;
    }
}
