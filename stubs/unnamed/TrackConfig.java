// Stand-in: the media engine's track sample table as its callers name it; they use none of its members, so it holds none.
package unnamed;

public class TrackConfig {
}
