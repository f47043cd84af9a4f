// Stand-in: the media engine's posted listener event ErrorRunnable, written from its callers; a plain stand-in: the engine part it dispatches to is not rebuilt.
package unnamed;

public class ErrorRunnable implements Runnable {
    public final EventDispatcher2 dispatcher;
    public final Exception error;
    public final int kind;

    public ErrorRunnable(EventDispatcher2 dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    public void run() {
        // The listeners it would notify belong to the engine that media3 replaces here.
    }
}
