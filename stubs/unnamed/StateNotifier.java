// Stand-in: small working replacement for the media engine's posted listener event (started, stopped, ended), written from its callers.
package unnamed;

public class StateNotifier implements Runnable {
    public final EventDispatcher dispatcher;
    public final DownloadCallback listener;
    public final int kind;

    public StateNotifier(EventDispatcher dispatcher, DownloadCallback listener, int kind) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.kind = kind;
    }

    public void run() {
        int type = dispatcher.eventType;
        if (kind == 0) listener.onStarted(type, dispatcher.source);
        else if (kind == 1) listener.onProgress(type, dispatcher.source);
        else listener.onCompleted(type, dispatcher.source);
    }
}
