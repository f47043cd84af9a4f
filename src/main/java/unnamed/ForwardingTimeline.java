/*
 * Wraps another Timeline and answers every query by passing it unchanged to that timeline, so a
 * subclass overrides only what it must change. The window navigation, count and first/last methods
 * are final and always delegate. getPeriod, getWindow, getUidOfPeriod and getIndexOfPeriod stay
 * overridable for subclasses that reshape those answers.
 */
package unnamed;

public abstract class ForwardingTimeline extends Timeline {
    /**
     * The wrapped timeline that receives every call. It is set once in the constructor.
     */
    public final Timeline timeline;

    public ForwardingTimeline(final Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public final int getNextWindowIndex(final int n, final int n2, final boolean b) {
        return this.timeline.getNextWindowIndex(n, n2, b);
    }

    @Override
    public Period getPeriod(final int n, final Period period, final boolean b) {
        // Fills the caller's Period through the wrapped timeline and returns what that call
        // returns.
        return this.timeline.getPeriod(n, period, b);
    }

    @Override
    public final int getFirstWindowIndex(final boolean b) {
        return this.timeline.getFirstWindowIndex(b);
    }

    @Override
    public Object getUidOfPeriod(final int n) {
        return this.timeline.getUidOfPeriod(n);
    }

    @Override
    public final int getPreviousWindowIndex(final int n, final int n2, final boolean b) {
        return this.timeline.getPreviousWindowIndex(n, n2, b);
    }

    @Override
    public final int getLastWindowIndex(final boolean b) {
        return this.timeline.getLastWindowIndex(b);
    }

    @Override
    public Window getWindow(final int n, final Window window, final long n2) {
        // Fills the caller's Window through the wrapped timeline, passing the position projection
        // argument unchanged.
        return this.timeline.getWindow(n, window, n2);
    }

    @Override
    public final int windowCount() {
        return this.timeline.windowCount();
    }

    @Override
    public int getIndexOfPeriod(final Object o) {
        return this.timeline.getIndexOfPeriod(o);
    }

    @Override
    public final int periodCount() {
        return this.timeline.periodCount();
    }
}
