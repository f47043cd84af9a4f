// Stand-in: small working replacement for the media engine's array of track groups.
package unnamed;

public class TrackGroupArray {
    public final TrackGroup[] groups;
    public final int length;

    public TrackGroupArray(TrackGroup... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroup get(int index) {
        return groups[index];
    }
}
