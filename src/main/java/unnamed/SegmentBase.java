/*
 * Maps between segment sequence numbers and times in microseconds for a segmented stream. Segments
 * either have a fixed segmentDuration or come from an explicit segmentTimeline list of entries
 * with startTime and duration. Durations and start times are in timescale units and are converted
 * by multiplying by 1,000,000 and dividing by timescale. Subclasses supply the segment count,
 * where -1 means the count is open-ended, and the per-segment URL.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.List;

public abstract class SegmentBase extends RangedSegmentBase {

    /**
     * Null selects fixed-duration mode; isExplicit reports whether a timeline list is present.
     */
    public final List segmentTimeline;
    public final long startNumber;
    public final long segmentDuration;
    public final long timeShiftBufferDepth;
    public final long availabilityTimeOffset;
    public final long presentationTimeOffset;

    public SegmentBase(
            SourceOptions initialization,
            long timescale,
            long baseTimeOffset,
            long startNumber,
            long segmentDuration,
            List timeline,
            long presentationOffset,
            long timeShiftBufferDepth,
            long availabilityTimeOffset) {
        super(initialization, timescale, baseTimeOffset);
        this.startNumber = startNumber;
        this.segmentDuration = segmentDuration;
        this.segmentTimeline = timeline;
        this.presentationTimeOffset = presentationOffset;
        this.timeShiftBufferDepth = timeShiftBufferDepth;
        this.availabilityTimeOffset = availabilityTimeOffset;
    }

    public abstract long getSegmentCount(long periodDurationUs);

    public abstract SourceOptions getSegmentUrl(LoadContext context, long sequenceNumber);

    /**
     * Finds the segment that contains timeUs, clamped to the first segment and, when the count is
     * known, to the last one.
     */
    public final long getSegmentNum(long timeUs, long periodDurationUs) {
        long count = this.getSegmentCount(periodDurationUs);
        long segmentNum = this.startNumber;
        // With no segments, the first sequence number is returned.
        if (count == 0L) {
            return segmentNum;
        }
        if (this.segmentTimeline == null) {
            long durationUs = this.segmentDuration * 1000000L;
            long timescale = this.timescale;
            // With segmentDuration 4000 and timescale 1000, each segment spans 4,000,000 us, so
            // timeUs 9,000,000 gives startNumber + 2.
            long segNum = segmentNum + (long) (timeUs / (durationUs / timescale));
            return segNum < segmentNum ? segmentNum : (count == -1L ? segNum : Math.min(segNum, segmentNum + count - 1L));
        }
        // In timeline mode this binary search returns an exact start-time match, or else hi, the
        // last segment whose start precedes timeUs.
        long low = segmentNum;
        long lo = segmentNum, hi = count + segmentNum - 1L;
        // Binary search over the segment start times.
        while (lo <= hi) {
            long mid = (hi - lo) / 2L + lo;
            long val = this.getSegmentTimeUs(mid);
            if (val < timeUs) {
                lo = mid + 1L;
            } else if (val > timeUs) {
                hi = mid - 1L;
            } else {
                return mid;
            }
        }
        // If timeUs is before the first start, hi ends one below startNumber, so the result is
        // raised to startNumber.
        if (lo == low) {
            hi = lo;
        }

        return hi;
    }

    public boolean isExplicit() {
        return this.segmentTimeline != null;
    }

    /**
     * A timeline entry's own duration is used; in fixed mode every segment gets segmentDuration,
     * except the last segment of a known count.
     */
    public final long getSegmentDurationUs(long sequenceNumber, long periodDurationUs) {
        long durationUs;
        long duration = this.timescale;
        long firstSegmentNum = this.startNumber;
        List timeline = this.segmentTimeline;
        if (timeline != null) {
            int listIndex = (int) (sequenceNumber - firstSegmentNum);
            durationUs = ((SegmentTimelineEntry) timeline.get(listIndex)).duration;
            durationUs *= 1000000L;
            return durationUs / duration;
        }
        long segmentCount = this.getSegmentCount(periodDurationUs);
        if (segmentCount != -1L) {
            long lastSegmentNum = firstSegmentNum + segmentCount - 1L;
            // The last segment gets the rest of the period. For a 10,000,000 us period with 4 s
            // segments and a count of 3, the last segment starts at 8,000,000 and lasts 2,000,000.
            if (sequenceNumber == lastSegmentNum) {
                long segmentStartUs = this.getSegmentTimeUs(sequenceNumber);
                return periodDurationUs - segmentStartUs;
            }
        }
        durationUs = this.segmentDuration;
        return durationUs * 1000000L / duration;
    }

    public final long getFirstAvailableSegmentNum(long periodDurationUs, long nowUs) {
        long firstAvailableSegmentNum;
        long timeShiftBufferDepthUs;
        long segmentCount = this.getSegmentCount(periodDurationUs);
        long firstSegmentNum = this.startNumber;
        // Only an open-ended count with a set buffer depth narrows the window. The first available
        // segment is then the one at now minus availabilityTimeOffset minus depth, but never below
        // startNumber.
        if (segmentCount == -1L && (timeShiftBufferDepthUs = this.timeShiftBufferDepth) != -9223372036854775807L) {
            long windowStartUs = nowUs - this.availabilityTimeOffset - timeShiftBufferDepthUs;
            firstAvailableSegmentNum = Math.max(firstSegmentNum, this.getSegmentNum(windowStartUs, periodDurationUs));
        } else {
            firstAvailableSegmentNum = firstSegmentNum;
        }
        return firstAvailableSegmentNum;
    }

    /**
     * Timeline starts are measured from baseTimeOffset; fixed starts are (sequenceNumber -
     * startNumber) times segmentDuration. Both round down; with segmentDuration 4000 and timescale
     * 1000, startNumber + 3 starts at 12,000,000 us.
     */
    public final long getSegmentTimeUs(long sequenceNumber) {
        List timeline;
        long firstSegmentNum = this.startNumber;
        if ((timeline = this.segmentTimeline) != null) {
            long baseOffset = this.baseTimeOffset;
            SegmentTimelineEntry segment = (SegmentTimelineEntry) timeline.get((int) (sequenceNumber - firstSegmentNum));
            return Util.scaleLargeValue((segment.startTime - baseOffset), 1000000L, this.timescale, RoundingMode.FLOOR);
        } else {
            firstSegmentNum = sequenceNumber - firstSegmentNum;
            long segmentDuration = this.segmentDuration;
            long timeUs = firstSegmentNum * segmentDuration;
            return Util.scaleLargeValue(timeUs, 1000000L, this.timescale, RoundingMode.FLOOR);
        }
    }

    /**
     * A known count is returned as is; otherwise the result is the gap between the segment at the
     * offset-adjusted time and the first available segment.
     */
    public final long getSegmentNumForTimeUs(long periodDurationUs, long timeUs) {
        long segmentCount = this.getSegmentCount(periodDurationUs);
        if (segmentCount != -1L) {
            return segmentCount;
        }
        long segmentNumForTime = this.getSegmentNum(timeUs - this.availabilityTimeOffset + this.presentationTimeOffset, periodDurationUs);
        long firstAvailableSegmentNum = this.getFirstAvailableSegmentNum(periodDurationUs, timeUs);
        long numAvailableSegments = segmentNumForTime - firstAvailableSegmentNum;
        return (int) numAvailableSegments;
    }
}
