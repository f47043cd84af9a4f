/*
 * Sends download events to each registered listener. For each listener it passes its handler and a
 * task carrying its token to Util.post. The list is copy-on-write, so dispatch walks a snapshot
 * and does not fail if listeners change while it runs. eventType and source are stored for the
 * posted tasks to use.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {
    public final MediaItem2 source;

    public EventDispatcher(CopyOnWriteArrayList copyOnWriteArrayList, int i, MediaItem2 mediaItem2) {
        this.listeners = copyOnWriteArrayList;
        this.eventType = i;
        this.source = mediaItem2;
    }

    public final void notifyError(Exception exc) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            HandlerToken handlerToken = (HandlerToken) it.next();
            Util.post(handlerToken.handler, new ViewPostTask(this, handlerToken.token, exc, 0));
        }
    }

    public final void notifyEnded() {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            HandlerToken handlerToken = (HandlerToken) it.next();
            // StateNotifier codes: 0 started, 1 stopped, 2 ended. For these the token must be a
            // DownloadCallback, or the cast throws.
            Util.post(handlerToken.handler, new StateNotifier(this, (DownloadCallback) handlerToken.token, 2));
        }
    }

    public final void notifyStarted() {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            HandlerToken handlerToken = (HandlerToken) it.next();
            Util.post(handlerToken.handler, new StateNotifier(this, (DownloadCallback) handlerToken.token, 0));
        }
    }

    public final void notifyProgress(int i) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            HandlerToken handlerToken = (HandlerToken) it.next();
            // The progress value is passed through unchanged to each listener's task.
            Util.post(handlerToken.handler, new IntNotifier(this, handlerToken.token, i, 0));
        }
    }

    public final void notifyStopped() {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            HandlerToken handlerToken = (HandlerToken) it.next();
            Util.post(handlerToken.handler, new StateNotifier(this, (DownloadCallback) handlerToken.token, 1));
        }
    }

    public final CopyOnWriteArrayList listeners;
    public final int eventType;
}
