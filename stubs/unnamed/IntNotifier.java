// Stand-in: the media engine's posted listener event IntNotifier, written from its callers; a plain stand-in: the engine part it dispatches to is not rebuilt.
package unnamed;

public class IntNotifier implements Runnable {
    public final Object source;
    public final Object token;
    public final int value;
    public final int kind;

    public IntNotifier(Object source, Object token, int value, int kind) {
        this.source = source;
        this.token = token;
        this.value = value;
        this.kind = kind;
    }

    public void run() {
        // The listeners it would notify belong to the engine that media3 replaces here.
    }
}
