// Stand-in: small working replacement for the media engine's queued decoder: its thread takes each queued input, decodes it and queues the output.
package unnamed;

import java.util.ArrayDeque;

public abstract class QueuedDecoder {
    public final Object lock = new Object();
    public final ArrayDeque queuedInputs = new ArrayDeque();
    public final ArrayDeque queuedOutputs = new ArrayDeque();
    public boolean released;
    public Exception error;

    public abstract Object decode(Object input) throws Exception;

    public void queueInput(Object input) {
        synchronized (lock) {
            queuedInputs.add(input);
            lock.notify();
        }
    }

    public void release() {
        synchronized (lock) {
            released = true;
            lock.notify();
        }
    }

    // Waits for an input and decodes it; false once the decoder is released.
    public boolean decodeNext() throws InterruptedException {
        Object input;
        synchronized (lock) {
            while (!released && queuedInputs.isEmpty()) lock.wait();
            if (released) return false;
            input = queuedInputs.poll();
        }
        try {
            Object output = decode(input);
            synchronized (lock) {
                queuedOutputs.add(output);
            }
        } catch (Exception e) {
            synchronized (lock) {
                error = e;
            }
        }
        return true;
    }
}
