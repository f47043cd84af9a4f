// Stand-in: small working replacement for the media engine's asynchronous codec adapter: the codec reports its free
// input and ready output buffers on a callback thread.
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.util.ArrayDeque;

public final class AsyncCodecAdapter extends MediaCodec.Callback implements ExecutionResult {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final BufferEnqueuer enqueuer;
    public final ArrayDeque<Integer> inputBuffers = new ArrayDeque<>();
    public final ArrayDeque<Integer> outputBuffers = new ArrayDeque<>();
    public MediaFormat outputFormat;
    public MediaCodec.CodecException error;
    public boolean released;

    public AsyncCodecAdapter(MediaCodec codec, HandlerThread callbackThread, BufferEnqueuer enqueuer) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.enqueuer = enqueuer;
    }

    public static void configure(AsyncCodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        adapter.callbackThread.start();
        adapter.codec.setCallback(adapter, new Handler(adapter.callbackThread.getLooper()));
        adapter.codec.configure(format, surface, crypto, flags);
        if (adapter.enqueuer instanceof AsyncBufferEnqueuer) ((AsyncBufferEnqueuer) adapter.enqueuer).start();
        adapter.codec.start();
    }

    public synchronized void onInputBufferAvailable(MediaCodec codec, int index) {
        inputBuffers.add(index);
    }

    /**
     * Only the index is queued and the BufferInfo is dropped, so each output buffer's offset,
     * size, time and flags are lost here. The media engine's adapter keeps that info with each
     * queued index.
     */
    public synchronized void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        outputBuffers.add(index);
    }

    public synchronized void onError(MediaCodec codec, MediaCodec.CodecException e) {
        error = e;
    }

    public synchronized void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        outputFormat = format;
    }

    public void release() {
        if (released) return;
        released = true;
        try {
            if (enqueuer instanceof AsyncBufferEnqueuer) ((AsyncBufferEnqueuer) enqueuer).shutdown();
            callbackThread.quit();
        } finally {
            codec.release();
        }
    }
}
