/*
 * Copies the remaining bytes of successive input frames onto the end of this frame's own data, so
 * several small frames become one larger one. tryAppend refuses an input once maxChunks is reached
 * or the byte limit would be passed. Only the first accepted input sets the timestamp and flag 1,
 * while lastPosition tracks the newest input's time. reset clears the inherited state and the
 * count before the next batch.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferAccumulator extends FrameBuffer2 {

    public int maxChunks;

    public long lastPosition;

    public int chunkCount;

    public final boolean hasChunks() {
        return chunkCount > 0;
    }

    public final boolean tryAppend(FrameBuffer2 input) {
        // Inputs carrying any of these flags cannot be merged.
        MediaFileUtils.checkArgument(!input.hasFlag(1073741824));
        MediaFileUtils.checkArgument(!input.hasFlag(268435456));
        MediaFileUtils.checkArgument(!input.hasFlag(4));
        // The first input is always taken; both limits are checked only once a chunk is held, so
        // with maxChunks at zero just one input fits.
        if (hasChunks()) {
            if (chunkCount >= maxChunks) {
                return false;
            }
            Buffer incoming = input.data;
            if (incoming != null) {
                Buffer current = data;
                if (current != null) {
                    int position = current.position();
                    // Example: with 3,000,000 bytes already written and 80,000 incoming, the
                    // 3,080,000 total passes 3,072,000, so the input is refused and left to the
                    // caller.
                    if (incoming.remaining() + position > 3072000) {
                        return false;
                    }
                }
            }
        }
        // The count is compared before it is incremented, so this block runs only for the first
        // chunk of a batch.
        if (chunkCount++ == 0) {
            timeUs = input.timeUs;
            if (input.hasFlag(1)) {
                flags = 1;
            }
        }

        ByteBuffer chunkData = input.data;
        if (chunkData != null) {
            // The buffer is grown before put so the copy cannot overflow it.
            ensureCapacity(chunkData.remaining());
            data.put(chunkData);
        }

        lastPosition = input.timeUs;
        return true;
    }

    @Override
    public final void reset() {
        super.reset();
        chunkCount = 0;
    }

    public BufferAccumulator(int i) {
        super(i);
    }

}
