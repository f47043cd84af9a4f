/*
 * Holds eleven layout measurements in public final int fields that are set once in the constructor
 * and never change afterwards.
 */
package unnamed;

/** Immutable set of layout measurements. */
public final class LayoutMetrics {
    public final int width;
    public final int height;
    public final int padding;
    public final int margin;
    public final int gap;
    public final int columnCount;
    public final int rowCount;
    public final int cellSize;
    public final int spacing;
    public final int iconSize;
    public final int radius;

    /**
     * The parameter order differs from the field order, so callers must pass arguments by this
     * signature: radius comes fourth, spacing fifth, and margin last.
     */
    public LayoutMetrics(int width, int height, int padding, int radius, int spacing,
                  int columnCount, int rowCount, int cellSize, int iconSize, int halfGap, int margin) {
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.margin = margin;
        // The halfGap argument is stored as gap unchanged, with no doubling.
        this.gap = halfGap;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.cellSize = cellSize;
        this.iconSize = iconSize;
        this.spacing = spacing;
        this.radius = radius;
    }
}
