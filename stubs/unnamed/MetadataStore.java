// Stand-in: small working replacement for the media engine's selection parameter store, written from its callers.
package unnamed;

public class MetadataStore {
    public final Object[] values;

    public MetadataStore(int size) {
        values = new Object[size];
    }
}
