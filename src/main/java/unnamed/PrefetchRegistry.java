package unnamed;

// Positions (with distances) queued for prefetch: pairs in prefetchArray, prefetchCount of them.
public final class PrefetchRegistry {
    public int[] prefetchArray;
    public int prefetchCount;
}
