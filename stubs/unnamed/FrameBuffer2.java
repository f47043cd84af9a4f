// Stand-in: small working replacement for the media engine's decoder input buffer, written from its callers.
package unnamed;

import java.nio.ByteBuffer;

public class FrameBuffer2 {
    public final int bufferReplacementMode;
    public ByteBuffer data;
    public int flags;
    public long timeUs;

    public FrameBuffer2(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public void ensureCapacity(int length) {
        // Here a missing buffer is always a heap buffer, whatever the mode; ExoPlayer's decoder
        // input buffer honours the mode, throwing for mode 0 and allocating direct for mode 2.
        if (data == null) {
            data = ByteBuffer.allocate(length);
            return;
        }
        int position = data.position();
        if (data.capacity() - position >= length) return;
        if (bufferReplacementMode == 0) throw new IllegalStateException("Buffer too small (" + data.capacity() + " < " + (position + length) + ")");
        ByteBuffer bigger = bufferReplacementMode == 2 ? ByteBuffer.allocateDirect(position + length) : ByteBuffer.allocate(position + length);
        bigger.order(data.order());
        data.flip();
        bigger.put(data);
        data = bigger;
    }

    public void reset() {
        flags = 0;
        if (data != null) data.clear();
    }
}
