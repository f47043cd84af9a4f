// Stand-in: small working replacement for the media engine's track selection base (a group and chosen track indexes), written from its callers.
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class BaseTrackSelection {
    public final TrackGroup group;
    public final int[] tracks;
    public final int length;

    public BaseTrackSelection(TrackGroup group, int[] tracks) {
        this.group = group;
        this.tracks = Arrays.copyOf(tracks, tracks.length);
        Arrays.sort(this.tracks);
        this.length = tracks.length;
    }

    public abstract void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List mediaChunks, MediaChunk[] queue);

    public abstract int getSelectionReason();

    public abstract Object getSelectionData();

    public abstract int getEvaluationType();
}
