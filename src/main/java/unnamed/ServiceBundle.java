/*
 * Holder grouping a media handle, its config and a typed source, all final and set once.
 */
package unnamed;

public final class ServiceBundle {
    public final TypedHolder source;
    public final MediaHandle handle;
    public final MediaConfig config;
   public ServiceBundle(MediaHandle handle, MediaConfig config, TypedHolder source) {
        this.handle = handle;
        this.config = config;
        this.source = source;
        return;
    }
}
