// Stand-in: the media engine's extractor track base as its callers name it; they use none of its members, so it holds none.
package unnamed;

public abstract class TrackBase {
}
