package unnamed;

public abstract class ForwardingTimeline extends Timeline {
    public final Timeline timeline;

    public ForwardingTimeline(final Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public final int I1l(final int n, final int n2, final boolean b) {
        return this.timeline.I1l(n, n2, b);
    }

    @Override
    public Period getPeriod(final int n, final Period period, final boolean b) {
        return this.timeline.getPeriod(n, period, b);
    }

    @Override
    public final int Il0(final boolean b) {
        return this.timeline.Il0(b);
    }

    @Override
    public Object getUidOfPeriod(final int n) {
        return this.timeline.getUidOfPeriod(n);
    }

    @Override
    public final int O1l1(final int n, final int n2, final boolean b) {
        return this.timeline.O1l1(n, n2, b);
    }

    @Override
    public final int l0O(final boolean b) {
        return this.timeline.l0O(b);
    }

    @Override
    public Window getWindow(final int n, final Window window, final long n2) {
        return this.timeline.getWindow(n, window, n2);
    }

    @Override
    public final int l1I() {
        return this.timeline.l1I();
    }

    @Override
    public int getIndexOfPeriod(final Object o) {
        return this.timeline.getIndexOfPeriod(o);
    }

    @Override
    public final int llll() {
        return this.timeline.llll();
    }
}
