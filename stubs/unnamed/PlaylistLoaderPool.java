// Stand-in for the media engine's shared pool size for playlist loads, written from its callers.
package unnamed;

public final class PlaylistLoaderPool {
    public final int size;

    public PlaylistLoaderPool(int size) { this.size = size; }
}
