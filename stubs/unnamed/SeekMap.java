// Stand-in for the media engine's seek map contract, written from its implementers.
package unnamed;

public interface SeekMap {
    boolean isSeekable();
    long getDurationUs();
    SeekPoints getSeekPoints(long timeUs);
}
