// Stand-in: the media engine's sample queue, a plain stand-in: the sample buffering that media3 does here is not rebuilt.
package unnamed;

public class TrackQueue implements TrackOutput {
}
