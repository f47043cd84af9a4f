/*
 * Immutable pairing of an int rank with a long position.
 */
package unnamed;

public final class IntLongPair {
    public final int rank;

    public final long position;

    public IntLongPair(int rank, long position) {
        this.rank = rank;
        this.position = position;
    }
}
