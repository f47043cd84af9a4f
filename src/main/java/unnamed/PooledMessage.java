/*
 * Wrapper around an Android Message that returns itself to the shared MessagePool list once it has
 * been used.
 */
package unnamed;

import android.os.Message;

import java.util.ArrayList;

public final class PooledMessage {

    public Message message;

    public final void recycle() {
        // The message is cleared before pooling so the pool keeps no reference to a sent message.
        this.message = null;
        ArrayList arrayList = MessagePool.pool;
        // The pool list is shared, so adds are guarded by its monitor.
        synchronized (arrayList) {
            // The pool keeps at most 50 instances for reuse.
            if (arrayList.size() < 50) {
                arrayList.add(this);
            }
        }
    }

    /**
     * Requires a non-null message. After sending, this instance is back in the pool and must not
     * be used again.
     */
    public final void sendAndRecycle() {
        Message message = this.message;
        message.getClass();
        message.sendToTarget();
        recycle();
    }
}
