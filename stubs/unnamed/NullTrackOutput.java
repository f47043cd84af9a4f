// Stand-in: the media engine's discarding track output, handed out for a track type nobody asked for.
package unnamed;

public final class NullTrackOutput implements TrackOutput {
}
