package unnamed;

/** A resolved result with the time it was stored, for the short-lived lookup caches. */
public final class CacheEntry {
    public final MediaInfo3 value;
    public final long timestamp = System.currentTimeMillis();

    public CacheEntry(MediaInfo3 value) {
        this.value = value;
    }
}
