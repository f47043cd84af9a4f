// Stand-in: small working replacement for the media engine's track group with its selected flags.
package unnamed;

public class TrackGroupInfo {
    public final TrackGroup group;
    public final boolean[] selected;

    public TrackGroupInfo(TrackGroup group, boolean[] selected) {
        this.group = group;
        this.selected = selected.clone();
    }

    public int getType() {
        return group.type;
    }
}
