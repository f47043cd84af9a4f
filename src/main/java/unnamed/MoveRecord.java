/*
 * Immutable record of one row's pending move: the holder of the moving row, plus its start (fromX,
 * fromY) and target (toX, toY) positions.
 */
package unnamed;

// A pending move animation of one list row.
public final class MoveRecord {
    public final ItemHolder2 holder;
    public final int fromX;
    public final int fromY;
    public final int toX;
    public final int toY;

    public MoveRecord(ItemHolder2 holder, int fromX, int fromY, int toX, int toY) {
        this.holder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
