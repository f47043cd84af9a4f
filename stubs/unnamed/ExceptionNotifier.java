// Stand-in: the media engine's posted listener event ExceptionNotifier, written from its callers; a plain stand-in: the engine part it dispatches to is not rebuilt.
package unnamed;

public class ExceptionNotifier implements Runnable {
    public final Object owner;
    public final Object view;
    public final Object callback;
    public final int kind;

    public ExceptionNotifier(Object owner, Object view, Object callback, int kind) {
        this.owner = owner;
        this.view = view;
        this.callback = callback;
        this.kind = kind;
    }

    public void run() {
        // The listeners it would notify belong to the engine that media3 replaces here.
    }
}
