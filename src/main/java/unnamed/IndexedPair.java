/*
 * Immutable pair of two Track references with an index; same is computed once from reference
 * identity (==), not equals().
 */
package unnamed;

public final class IndexedPair {

    public final Track first;
    public final Track second;
    public final int index;
    public final boolean same;

    public IndexedPair(Track info, Track info2, int i) {
        this.first = info;
        this.second = info2;
        this.index = i;
        this.same = info == info2;
    }
}
