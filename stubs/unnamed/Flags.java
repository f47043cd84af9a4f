// Stand-in: the media engine's ad playback state as periods hold it; NONE is the state without ads.
package unnamed;

public final class Flags {
    public static final Flags NONE = new Flags(false);
    /** Whether a live playlist reload may block. */
    public final boolean canBlockReload;

    public Flags(boolean canBlockReload) { this.canBlockReload = canBlockReload; }
}
