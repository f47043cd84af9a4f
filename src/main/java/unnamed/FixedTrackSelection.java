package unnamed;

import java.util.List;

/**
 * A selection that never changes: updateSelectedTrack does nothing, and reason, data and
 * evaluation type stay constant. The group and track indexes are kept by the base class.
 */
public final class FixedTrackSelection extends BaseTrackSelection {
    @Override
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List mediaChunks, MediaChunk[] queue) {
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    @Override
    public final int getEvaluationType() {
        return 0;
    }

    public FixedTrackSelection(TrackGroup trackGroup, int[] tracks) {
        super(trackGroup, tracks);
    }
}
