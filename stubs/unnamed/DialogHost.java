// Stand-in: the track-selection dialog host, written from its callers.
package unnamed;

public class DialogHost {
    public int mode;
    public TrackSelector settings;
    public final DialogHolder dialogHolder = new DialogHolder();
}
