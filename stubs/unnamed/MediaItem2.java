// Stand-in: small replacement for the media engine's media period id (period uid, window sequence number), plus the
// uri its content-copy caller reads.
package unnamed;

public final class MediaItem2 {
    public final Object periodUid;
    public final long sequenceNumber;
    public final String uri;

    public MediaItem2(Object periodUid, long sequenceNumber, String uri) {
        this.periodUid = periodUid;
        this.sequenceNumber = sequenceNumber;
        this.uri = uri;
    }

    public MediaItem2 withPeriodUid(Object newPeriodUid) {
        return periodUid.equals(newPeriodUid) ? this : new MediaItem2(newPeriodUid, sequenceNumber, uri);
    }
}
