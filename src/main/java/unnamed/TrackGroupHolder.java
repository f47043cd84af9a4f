package unnamed;

/**
 * Holds an immutable list of track groups.
 */
public final class TrackGroupHolder {

    /** An empty {@link TrackGroupHolder}. */
    public static final TrackGroupHolder EMPTY;

    /** The {@link TrackGroupInfo}s in the holder. */
    public final ImmutableList tracks;

    static {
        FixedListIterator d = ImmutableList.EMPTY_ITERATOR;
        // Holds no groups, so hasSelectedType always returns false for it.
        EMPTY = new TrackGroupHolder(RegularImmutableList.EMPTY);
        Integer.toString(0, 36);
    }

    /**
     * @param nodes The groups to hold.
     */
    public TrackGroupHolder(ImmutableList nodes) {
        this.tracks = ImmutableList.copyOf(nodes);
    }

    /**
     * Checks whether there is a {@link TrackGroupInfo} of type {@code trackType} for which at least one
     * track is selected.
     *
     * @param trackType The track type to test for.
     * @return Whether the holder contains at least one selected track of the given type.
     */
    public final boolean hasSelectedType(int trackType) {
        int i = 0;
        while (true) {
            ImmutableList list = this.tracks;
            if (i >= list.size()) {
                return false;
            }
            // Groups are scanned in order. The method returns at the first group that has any
            // selected flag and the given type.
            TrackGroupInfo trackGroup = (TrackGroupInfo) list.get(i);
            boolean[] selected = trackGroup.selected;
            int length = selected.length;
            // An empty selected array counts as nothing selected.
            boolean z = false;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    break;
                }
                if (selected[i2]) {
                    z = true;
                    break;
                }
                i2++;
            }
            // A group of the right type with nothing selected does not end the search.
            if (!z || trackGroup.getType() != trackType) {
                i++;
            } else {
                return true;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackGroupHolder.class != obj.getClass()) {
            return false;
        }
        // Equality and hashCode both depend only on tracks, so equal holders hash alike.
        return this.tracks.equals(((TrackGroupHolder) obj).tracks);
    }

    public final int hashCode() {
        return this.tracks.hashCode();
    }
}
