// Stand-in: small working replacement for the media engine's synchronous codec input queue: it hands each buffer straight to the codec.
package unnamed;

import android.media.MediaCodec;

public class SyncBufferEnqueuer extends BufferEnqueuer {
    public final MediaCodec codec;

    public SyncBufferEnqueuer(MediaCodec codec) {
        this.codec = codec;
    }

    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }
}
