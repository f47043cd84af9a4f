// Stand-in for the media engine's timeline window, written from its callers.
package unnamed;

public class Window {
    public long durationUs = -9223372036854775807L;
}
