// Stand-in: the media engine's timestamp tracker callback as its callers name it; they use none of its members, so it holds none.
package unnamed;

public interface TrackerCallback {
}
