package unnamed;

/** AES-128 key of a playlist segment and its IV when the playlist names one. */
public final class SegmentKey {
    public byte[] key;
    public byte[] iv;
    public boolean hasIv;
}
