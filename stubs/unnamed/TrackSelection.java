// Stand-in: small working replacement for the media engine's track selection override (a group and the chosen track indexes).
package unnamed;

import java.util.List;

public class TrackSelection {
    public final TrackGroup group;
    public final ImmutableList trackIndices;

    public TrackSelection(TrackGroup group, List trackIndices) {
        this.group = group;
        this.trackIndices = ImmutableList.copyOf(trackIndices);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TrackSelection && group.equals(((TrackSelection) o).group) && trackIndices.equals(((TrackSelection) o).trackIndices);
    }

    @Override
    public int hashCode() {
        return group.hashCode() + trackIndices.hashCode() * 31;
    }
}
