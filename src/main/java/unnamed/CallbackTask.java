/*
 * Runnable that hands a stored (Integer, MediaItem2) pair, a NetworkResponse and a ResultCallback
 * to the PlayerController in the PlayerHolder held by owner.secondary, and kind picks which
 * controller method receives them. Each branch casts owner.secondary and the pair members, so a
 * mismatched type fails with ClassCastException when the task runs, not when it is built.
 */
package unnamed;

import android.util.Pair;

public final class CallbackTask implements Runnable {

    public final TypedHolder owner;
    public final Pair args;
    public final NetworkResponse listener;
    public final ResultCallback callback;
    public final int kind;

    public CallbackTask(TypedHolder typedHolder, Pair pair, NetworkResponse networkResponse, ResultCallback resultCallback, int i) {
        this.kind = i;
        this.owner = typedHolder;
        this.args = pair;
        this.listener = networkResponse;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        // Kind 0 calls onLoadFinished and 1 calls dispatchLoadCompleted; any other value falls
        // through to onLoadStarted.
        switch (this.kind) {
            case 0:
                PlayerController controller = ((PlayerHolder) this.owner.secondary).controller;
                Pair pair = this.args;
                controller.onLoadFinished((Integer) pair.first, (MediaItem2) pair.second, this.listener, this.callback);
                break;
            case 1:
                PlayerController controller2 = ((PlayerHolder) this.owner.secondary).controller;
                Pair pair2 = this.args;
                controller2.dispatchLoadCompleted((Integer) pair2.first, (MediaItem2) pair2.second, this.listener, this.callback);
                break;
            default:
                PlayerController controller3 = ((PlayerHolder) this.owner.secondary).controller;
                Pair pair3 = this.args;
                controller3.onLoadStarted((Integer) pair3.first, (MediaItem2) pair3.second, this.listener, this.callback);
                break;
        }
    }
}
