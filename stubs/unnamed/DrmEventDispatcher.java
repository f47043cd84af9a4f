// Stand-in: the media engine's DRM event dispatcher as its callers name it; they use none of its members, so it holds none.
package unnamed;

public class DrmEventDispatcher {
}
