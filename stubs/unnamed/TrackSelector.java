// Stand-in: the media engine's track selector settings holder (its metadata store), written from its callers.
package unnamed;

public class TrackSelector {
    public final MetadataStore store;

    public TrackSelector(MetadataStore store) {
        this.store = store;
    }
}
