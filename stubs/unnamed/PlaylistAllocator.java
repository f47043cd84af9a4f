// Stand-in for the media engine's playlist parser factory handed to the playlist tracker, written from its callers.
package unnamed;

public interface PlaylistAllocator {
}
