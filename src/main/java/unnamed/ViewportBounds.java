/*
 * Holds two start/end pairs and reports whether scrolling is possible in a direction: direction 1
 * checks the first pair and every other value checks the second.
 */
package unnamed;

/**
 * Two pairs of bounds, one of which is checked per direction.
 */
public final class ViewportBounds {
    public final int firstStart;
    public final int firstEnd;
    public final int secondStart;
    public final int secondEnd;

    public ViewportBounds(int firstStart, int firstEnd, int secondStart, int secondEnd) {
        this.firstStart = firstStart;
        this.firstEnd = firstEnd;
        this.secondStart = secondStart;
        this.secondEnd = secondEnd;
    }

    public final boolean canScroll(int direction) {
        if (direction == 1) {
            // True only when start exceeds end by at least 2: 10 and 8 give true, while 10 and 9
            // or equal values give false.
            return firstStart - firstEnd > 1;
        }
        return secondStart - secondEnd > 1;
    }
}
