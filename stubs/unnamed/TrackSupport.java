// Stand-in: the media engine's renderer capability flags, written from their callers.
package unnamed;

public final class TrackSupport {
    private TrackSupport() {}

    /** Packs format support (bits 0-2), adaptive (3-4), tunneling (5) and hardware (6-7) flags. */
    public static int create(int formatSupport, int adaptive, int tunneling, int hardware) {
        return formatSupport | adaptive << 3 | tunneling << 5 | hardware << 6;
    }
}
