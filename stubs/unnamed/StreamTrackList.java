// Stand-in: the media engine's stream track list, as the stream state holds it; its callers use none of its members, so it holds none.
package unnamed;

public class StreamTrackList {
}
