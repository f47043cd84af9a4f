/*
 * Immutable timeline that freezes copies of its audio list, video list and extras map. It derives
 * a total duration and a clamped start offset once, in the constructor. The duration is the end of
 * the last video entry, else of the last audio entry, else zero. Other arguments are stored as
 * given or passed to TimelineBase, and copy returns this same instance.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class WindowTimeline extends TimelineBase {
    public final int adCount;
    public final long adDurationUs;
    public final boolean isDynamic;
    public final boolean qoeLogAdPlaybackStateSetOnTimeline;
    public final int adResumePositionUs;
    public final long sequenceStart;
    public final int offset;
    public final long itemDurationUs;
    public final long partDurationUs;
    public final boolean onManifestUpdate;
    public final boolean onTimelineUpdate;
    public final ProtectionData drmInitData;
    public final FrozenList audioAdaptationSets;
    public final FrozenList videoAdaptationSets;
    public final FrozenMap onDiscontinuity;
    public final long durationUs;
    public final long startOffsetUs;
    public final boolean hasNonNegativeStartOffset;
    public final PlaybackStateInfo adPlaybackState;

    public WindowTimeline(int adCount, String uid, List list, long startOffset, boolean isDynamic, long adDurationUs, boolean qoeLogAdPlaybackStateSetOnTimeline, int adResumePositionUs, long sequenceStart, int offset, long itemDurationUs, long partDurationUs, boolean baseFlag, boolean onManifestUpdate, boolean onTimelineUpdate, ProtectionData drmInitData, List audioAdaptationSet, List videoAdaptationSet, PlaybackStateInfo playbackState, Map extras) {
        super(uid, list, baseFlag);
        this.adCount = adCount;
        this.adDurationUs = adDurationUs;
        this.isDynamic = isDynamic;
        this.qoeLogAdPlaybackStateSetOnTimeline = qoeLogAdPlaybackStateSetOnTimeline;
        this.adResumePositionUs = adResumePositionUs;
        this.sequenceStart = sequenceStart;
        this.offset = offset;
        this.itemDurationUs = itemDurationUs;
        this.partDurationUs = partDurationUs;
        this.onManifestUpdate = onManifestUpdate;
        this.onTimelineUpdate = onTimelineUpdate;
        this.drmInitData = drmInitData;
        this.audioAdaptationSets = FrozenList.copyOf(audioAdaptationSet);
        this.videoAdaptationSets = FrozenList.copyOf(videoAdaptationSet);
        this.onDiscontinuity = FrozenMap.copyOf(extras);
        // Duration ends where the last item ends
        if (!videoAdaptationSet.isEmpty()) {
            // Only the last entry is read, so video entries must be in time order and be
            // FlaggedMediaItem instances; one starting at 6000000 with duration 2000000 gives
            // 8000000.
            final TimedSegment flaggedMediaItem = (FlaggedMediaItem) Dispatcher.last(videoAdaptationSet);
            this.durationUs = flaggedMediaItem.relativeStartUs + flaggedMediaItem.durationUs;
        } else if (!audioAdaptationSet.isEmpty()) {
            // Audio entries are read the same way and must be TimedTrack instances.
            final TimedSegment timedTrack = (TimedTrack) Dispatcher.last(audioAdaptationSet);
            this.durationUs = timedTrack.relativeStartUs + timedTrack.durationUs;
        } else {
            this.durationUs = 0L;
        }
        // A negative start offset counts back from the end
        if (startOffset != -9223372036854775807L) {
            // Long.MIN_VALUE + 1 skips clamping and is stored unchanged; other values land in
            // 0..durationUs, so with 8000000 an offset of 10000000 becomes 8000000, -3000000
            // becomes 5000000 and -20000000 becomes 0.
            long clampedStartOffset;
            if (startOffset >= 0L) {
                clampedStartOffset = Math.min(this.durationUs, startOffset);
            } else {
                clampedStartOffset = Math.max(0L, this.durationUs + startOffset);
            }
            this.startOffsetUs = clampedStartOffset;
        } else {
            this.startOffsetUs = -9223372036854775807L;
        }
        // Taken from the raw argument, so the unclamped value Long.MIN_VALUE + 1, being negative,
        // yields false.
        this.hasNonNegativeStartOffset = startOffset >= 0L;
        this.adPlaybackState = playbackState;
    }

    @Override
    public final Object copy(final List list) {
        return this;
    }
}
