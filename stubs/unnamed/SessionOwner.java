// Stand-in: the media engine's player id for a DRM session as its callers name it; they use none of its members, so it holds none.
package unnamed;

public class SessionOwner {
}
