package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

/**
 * A {@link MediaDataSource} implementation which uses a {@link SeekableInput} as the underlying
 * source.
 */
public final class StreamDataSource extends MediaDataSource {
    public final SeekableInput source;

    /**
     * The position within the source.
     *
     * <p>Note that this is only used to detect when a request that can be served through a
     * {@link SeekableInput#read(byte[], int, int) read} call is being made.
     *
     * <p>Initially, this value is zero.
     *
     * <p>If a {@link SeekableInput#read(byte[], int, int) read} or
     * {@link SeekableInput#seek(long) seek} call fails, this will be set to {@code -1} (the
     * source's position will be invalidated).
     */
    public long position;

    public StreamDataSource(SeekableInput source) {
        this.source = source;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (size == 0) {
            return 0;
        }
        if (position < 0) {
            return -1;
        }
        try {
            long sourcePosition = this.position;
            final SeekableInput source = this.source;
            if (sourcePosition != position) {
                // Only seek if the position does not match.
                // This check introduces the possibility of a seek not occurring when it should (if the
                // underlying position was moved without data source methods being used), but this case
                // is unlikely and avoids a lot of unnecessary seeks.
                if (sourcePosition >= 0 && position >= sourcePosition + source.stream.available()) {
                    // Targets at or beyond the bytes available ahead of the current position are not served.
                    return -1;
                }
                source.seek(position);
                sourcePosition = position;
                this.position = sourcePosition;
            }
            int read = source.read(buffer, offset, size);
            if (read >= 0) {
                sourcePosition += read;
                this.position = sourcePosition;
                return read;
            }
        } catch (IOException e) {
        }
        // If an exception was caught (or a negative read occurred), then the position of
        // the source is known to be invalidated.
        this.position = -1;
        return -1;
    }

    @Override
    public long getSize() {
        return -1;
    }

    @Override
    public void close() {
    }
}
