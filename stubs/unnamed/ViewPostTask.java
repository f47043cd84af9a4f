// Stand-in: small working replacement for the media engine's posted error event, written from its callers.
package unnamed;

import android.util.Pair;

public class ViewPostTask implements Runnable {
    public final Object source;
    public final Object token;
    public final Exception error;
    public final int kind;

    public ViewPostTask(Object source, Object token, Exception error, int kind) {
        this.source = source;
        this.token = token;
        this.error = error;
        this.kind = kind;
    }

    public void run() {
        if (kind == 0) {
            EventDispatcher dispatcher = (EventDispatcher) source;
            ((DownloadCallback) token).onError(dispatcher.eventType, dispatcher.source, error);
        } else {
            // The token is the resolved (window index, period id) pair; the player's collector gets the error.
            Pair pair = (Pair) token;
            Object controller = ((PlayerHolder) ((TypedHolder) source).secondary).controller;
            ((DownloadCallback) controller).onError((Integer) pair.first, (MediaItem2) pair.second, error);
        }
    }
}
