/*
 * A Timeline that always holds exactly one window and one period, both standing in for content
 * that is not yet known. Every index argument is ignored, because index 0 is the only valid one.
 * The period's uid is PeriodUid.PLACEHOLDER, and the window carries the given mediaItem with all
 * times unknown and is flagged as a placeholder.
 */
package unnamed;

/**
 * Timeline with a single placeholder window and period.
 */
public final class SinglePeriodTimeline extends Timeline {
    public final DownloadTask mediaItem;

    public SinglePeriodTimeline(DownloadTask mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        // The id and uid are filled only when setIds is true. The duration is the unknown-time
        // sentinel.
        period.set(
                setIds ? Integer.valueOf(0) : null,
                setIds ? PeriodUid.PLACEHOLDER : null,
                0,
                -9223372036854775807L,
                0L,
                Flags.NONE,
                true);
        return period;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Compares by identity, so only PeriodUid.PLACEHOLDER itself maps to index 0. Any other
        // object gives -1.
        return uid == PeriodUid.PLACEHOLDER ? 0 : -1;
    }

    @Override
    public final Window2 getWindow(
            int windowIndex, Window2 window, long defaultPositionProjectionUs) {
        window.set(
                Window2.DEFAULT_UID,
                mediaItem,
                null,
                -9223372036854775807L,
                -9223372036854775807L,
                -9223372036854775807L,
                false,
                true,
                null,
                0L,
                -9223372036854775807L,
                0,
                0,
                0L);
        // Marked as a placeholder, because none of the window's times are known.
        window.placeholder = true;
        return window;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        return PeriodUid.PLACEHOLDER;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
