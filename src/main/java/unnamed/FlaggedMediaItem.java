/*
 * Media item that adds two final boolean flags, cacheEnabled and forceDownload, to the fields
 * BaseMediaItem keeps; every other constructor argument is passed on unchanged and in the same
 * order.
 */
package unnamed;

public final class FlaggedMediaItem extends BaseMediaItem {
    public final boolean cacheEnabled;
    public final boolean forceDownload;

    public FlaggedMediaItem(
            String id,
            TimedTrack uri,
            long expectingLength,
            int index,
            long intoPeriod,
            DrmInitData drmConfiguration,
            String chunkHash,
            String expectedChecksum,
            long chunkIndex,
            long chunkSize,
            boolean checkOnDownload,
            boolean cacheEnabled,
            boolean forceDownload) {
        super(
                id,
                uri,
                expectingLength,
                index,
                intoPeriod,
                drmConfiguration,
                chunkHash,
                expectedChecksum,
                chunkIndex,
                chunkSize,
                checkOnDownload);
        // The two flags are assigned only after the superclass constructor has run, because Java
        // requires the super call to come first.
        this.cacheEnabled = cacheEnabled;
        this.forceDownload = forceDownload;
    }
}
