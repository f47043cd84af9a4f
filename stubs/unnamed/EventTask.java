// Stand-in: the media engine's posted listener event EventTask, written from its callers; a plain stand-in: the engine part it dispatches to is not rebuilt.
package unnamed;

public class EventTask implements Runnable {
    public final Object source;
    public final Object periodId;
    public final int kind;

    public EventTask(Object source, Object periodId, int kind) {
        this.source = source;
        this.periodId = periodId;
        this.kind = kind;
    }

    public void run() {
        // The listeners it would notify belong to the engine that media3 replaces here.
    }
}
