// Stand-in for the media engine's playlist server control (blocking reload), written from its callers.
package unnamed;

public final class PlaybackStateInfo {
    public final boolean canBlockReload;

    public PlaybackStateInfo(boolean canBlockReload) { this.canBlockReload = canBlockReload; }
}
