// Stand-in for the media engine's rendition report (last media sequence and part), written from its callers.
package unnamed;

public final class RenditionInfo {
    public final long mediaSequence;
    public final int partIndex;

    public RenditionInfo(long mediaSequence, int partIndex) {
        this.mediaSequence = mediaSequence;
        this.partIndex = partIndex;
    }
}
