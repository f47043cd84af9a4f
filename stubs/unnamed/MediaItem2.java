// Stand-in: small replacement for the media engine's media period id (period uid, window sequence number).
package unnamed;

public final class MediaItem2 {
    public final Object periodUid;
    public final long sequenceNumber;

    public MediaItem2(Object periodUid, long sequenceNumber) {
        this.periodUid = periodUid;
        this.sequenceNumber = sequenceNumber;
    }

    public MediaItem2 withPeriodUid(Object newPeriodUid) {
        return periodUid.equals(newPeriodUid) ? this : new MediaItem2(newPeriodUid, sequenceNumber);
    }
}
