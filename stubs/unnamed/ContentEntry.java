// Stand-in: small working replacement for the media engine's playlist segment reference, written from its callers.
package unnamed;

public class ContentEntry {
    public final String reference;

    public ContentEntry(String reference) {
        this.reference = reference;
    }
}
