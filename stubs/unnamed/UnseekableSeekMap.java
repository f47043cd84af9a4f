// Stand-in for the media engine's seek map of a stream that cannot seek: every seek goes to the start.
package unnamed;

public final class UnseekableSeekMap extends BaseSeekMap {
    public UnseekableSeekMap() { super(-9223372036854775807L); }
}
