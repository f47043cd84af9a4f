// Stand-in: the media engine's child media period: it prepares and then offers its track groups.
package unnamed;

public abstract class TrackSource {
    public TrackGroupArray trackGroups;

    public abstract void prepare();
}
