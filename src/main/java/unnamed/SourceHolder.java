package unnamed;

public final class SourceHolder {
    public final BaseMediaItem source;
    public final long timeUs;
    public final int index;
    public final boolean forceDownload;
    /** Periods created from this source, its uid, and the index of its first window in the playlist. */
    public final java.util.ArrayList periods = new java.util.ArrayList();
    public final Object uid = new Object();
    public int indexOffset;

    public SourceHolder(BaseMediaItem item, long timeUs, int index) {
        this.source = item;
        this.timeUs = timeUs;
        this.index = index;
        this.forceDownload = item instanceof FlaggedMediaItem ? ((FlaggedMediaItem) item).forceDownload : false;
    }
}
