// Stand-in: the media engine's playlist segment, with the fields its constructor is given.
package unnamed;

public class BaseMediaItem extends TimedSegment {
    public final String id;
    public final TimedTrack uri;
    public final long expectingLength;
    public final int index;
    public final long intoPeriod;
    public final DrmInitData drmConfiguration;
    public final String chunkHash;
    public final String expectedChecksum;
    public final long chunkIndex;
    public final long chunkSize;
    public final boolean checkOnDownload;

    public BaseMediaItem(String id, TimedTrack uri, long expectingLength, int index, long intoPeriod,
            DrmInitData drmConfiguration, String chunkHash, String expectedChecksum, long chunkIndex,
            long chunkSize, boolean checkOnDownload) {
        super(intoPeriod, expectingLength);
        this.id = id;
        this.uri = uri;
        this.expectingLength = expectingLength;
        this.index = index;
        this.intoPeriod = intoPeriod;
        this.drmConfiguration = drmConfiguration;
        this.chunkHash = chunkHash;
        this.expectedChecksum = expectedChecksum;
        this.chunkIndex = chunkIndex;
        this.chunkSize = chunkSize;
        this.checkOnDownload = checkOnDownload;
    }
}
