/*
 * Locates where a target sample falls by scanning for frames that start with a 16-bit sync word
 * and whose header passes MediaUtils.checkFrameHeader. seekTo finds two successive valid frames
 * from the peek position and compares their results with the target to decide whether the target
 * lies in the first frame, further on, or before it. findSyncWord moves only the peek position,
 * not the read position.
 */
package unnamed;

public final class SyncWordSeeker implements PositionSeeker
{
    public final FlacStreamInfo dataSource;

    public final SampleNumber tempBuffer;

    public final int syncWord;

    public SyncWordSeeker(final FlacStreamInfo dataSource, final int syncWord) {
        this.dataSource = dataSource;
        this.syncWord = syncWord;
        this.tempBuffer = new SampleNumber();
    }

    @Override
    public final ReadResult seekTo(final ExtractorInput input, final long n) {
        final long startPosition = input.position;

        final long n2 = this.findSyncWord(input);
        final long firstPeekPosition = input.getPeekPosition();
        // Skips at least 6 bytes, or the minimum frame size if that is larger, so the second
        // search cannot find the same frame again.
        input.advancePeekPosition(Math.max(6, this.dataSource.minFrameSize), false);
        final long n3 = this.findSyncWord(input);
        final long secondPeekPosition = input.getPeekPosition();
        // Example with results 4096 and 8192: target 5000 returns 0 with the first frame's peek
        // position, target 9000 returns -2 with the second frame, and target 100 returns -1 with
        // the start position.
        if (n2 <= n && n3 > n) {
            return new ReadResult(0, -9223372036854775807L, firstPeekPosition);
        }
        if (n3 <= n) {
            return new ReadResult(-2, n3, secondPeekPosition);
        }
        return new ReadResult(-1, n2, startPosition);
    }

    public final long findSyncWord(final ExtractorInput input) {
        while (true) {
            final long peekPosition = input.getPeekPosition();
            final long length = input.length;
            // Scanning stops once fewer than 7 bytes remain, and the stream's totalSamples is
            // returned instead.
            if (peekPosition >= length - 6L) {
                break;
            }
            final long frameStart = input.getPeekPosition();
            final byte[] buffer = new byte[2];
            input.peekFully(buffer, 0, 2, false);
            // The two bytes are read big-endian, so 0x12 then 0x34 give 0x1234, which is compared
            // with syncWord.
            final int n = (buffer[0] & 0xFF) << 8 | (buffer[1] & 0xFF);
            final int syncWord = this.syncWord;
            boolean b;
            if (n != syncWord) {
                // Peeking moved the peek position, so resetting the peek buffer and advancing from
                // the read position back to frameStart undoes that.
                input.peekBufferPosition = 0;
                input.advancePeekPosition((int) (frameStart - input.position), false);
                b = false;
            } else {
                final ParsableByteArray parsableByteArray = new ParsableByteArray(16);
                System.arraycopy(buffer, 0, parsableByteArray.data, 0, 2);
                byte[] data;
                int n2;
                int read;
                // Reads up to 14 more header bytes after the sync word into a 16-byte buffer,
                // stopping early at end of input.
                for (data = parsableByteArray.data, n2 = 0; n2 < 14; n2 += read) {
                    read = input.peek(data, 2 + n2, 14 - n2);
                    if (read == -1) {
                        break;
                    }
                }
                parsableByteArray.setLimit(n2);
                input.peekBufferPosition = 0;
                input.advancePeekPosition((int) (frameStart - input.position), false);
                // The same tempBuffer is passed to checkFrameHeader, and its value is what
                // findSyncWord returns after a match.
                b = MediaUtils.checkFrameHeader(parsableByteArray, this.dataSource, syncWord, this.tempBuffer);
            }
            if (b) {
                break;
            }
            // On no match, the scan tries the next byte.
            input.advancePeekPosition(1, false);
        }
        if (input.getPeekPosition() < input.length - 6L) {
            return this.tempBuffer.value;
        }
        // When no frame was found, the peek position moves to the end of the input.
        input.advancePeekPosition((int)(input.length - input.getPeekPosition()), false);
        return this.dataSource.totalSamples;
    }
}
