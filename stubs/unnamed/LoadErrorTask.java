// Stand-in: the media engine's posted listener event LoadErrorTask, written from its callers; a plain stand-in: the engine part it dispatches to is not rebuilt.
package unnamed;

public class LoadErrorTask implements Runnable {
    public final Object source;
    public final Object periodId;
    public final Object loadEventInfo;
    public final Object mediaLoadData;
    public final java.io.IOException error;
    public final boolean wasCanceled;
    public final int kind;

    public LoadErrorTask(Object source, Object periodId, Object loadEventInfo, Object mediaLoadData, java.io.IOException error, boolean wasCanceled, int kind) {
        this.source = source;
        this.periodId = periodId;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.kind = kind;
    }

    public void run() {
        // The listeners it would notify belong to the engine that media3 replaces here.
    }
}
