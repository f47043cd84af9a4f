// Stand-in: small working replacement for the media engine's asynchronous codec input queue: buffers are queued
// to the codec from its own thread.
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

public final class AsyncBufferEnqueuer extends BufferEnqueuer {
    public final MediaCodec codec;
    public final HandlerThread thread;
    public Handler handler;

    public AsyncBufferEnqueuer(MediaCodec codec, HandlerThread thread) {
        this.codec = codec;
        this.thread = thread;
    }

    public void start() {
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        handler.post(() -> codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags));
    }

    public void shutdown() {
        if (handler != null) thread.quit();
    }
}
