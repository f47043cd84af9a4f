// Stand-in: small working replacement for the track dialog's entry: one track of a group, with the value shown for it.
package unnamed;

public class PresetEntry {
    public final Group group;
    // The track's index within its group.
    public final int id;
    public final String value;

    public PresetEntry(Group group, int id, String value) {
        this.group = group;
        this.id = id;
        this.value = value;
    }

    // The group the entry's track belongs to.
    public static class Group {
        public final TrackGroup trackGroup;

        public Group(TrackGroup trackGroup) {
            this.trackGroup = trackGroup;
        }
    }
}
