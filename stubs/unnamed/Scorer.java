// Stand-in for the engine's scoring function used to order items, written from its callers.
package unnamed;

public interface Scorer {
    int matchesFilter(Object item);

    default int score(Object item) { return matchesFilter(item); }
}
