package unnamed;

public final class SourceHolder {
    public final BaseMediaItem source;
    public final long timeUs;
    public final int index;
    public final boolean forceDownload;

    public SourceHolder(BaseMediaItem item, long timeUs, int index) {
        this.source = item;
        this.timeUs = timeUs;
        this.index = index;
        this.forceDownload = item instanceof FlaggedMediaItem ? ((FlaggedMediaItem) item).forceDownload : false;
    }
}
