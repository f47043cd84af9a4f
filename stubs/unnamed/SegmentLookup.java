// Stand-in: the media engine's DASH segment index contract as its callers name it; they use none of its members, so it holds none.
package unnamed;

public interface SegmentLookup {
}
