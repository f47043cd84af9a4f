// Stand-in: small working replacement for the media engine's motion-photo container item, written from its callers.
package unnamed;

public final class ContainerEntry {
    public final long length;
    public final long padding;
    public final String mime;

    public ContainerEntry(long length, long padding, String mime) {
        this.length = length;
        this.padding = padding;
        this.mime = mime;
    }
}
