// Stand-in: the media engine's posted listener event MediaDataTask, written from its callers; a plain stand-in: the engine part it dispatches to is not rebuilt.
package unnamed;

public class MediaDataTask implements Runnable {
    public final Object source;
    public final Object periodId;
    public final Object mediaLoadData;
    public final int kind;

    public MediaDataTask(Object source, Object periodId, Object mediaLoadData, int kind) {
        this.source = source;
        this.periodId = periodId;
        this.mediaLoadData = mediaLoadData;
        this.kind = kind;
    }

    public void run() {
        // The listeners it would notify belong to the engine that media3 replaces here.
    }
}
