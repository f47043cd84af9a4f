// Stand-in: small working replacement for the media engine's timeline (windows and periods), written from its callers.
package unnamed;

public abstract class Timeline {
    public Object state;

    public abstract int getWindowCount();
    public abstract int getPeriodCount();
    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);
    public abstract int getIndexOfPeriod(Object uid);
    public abstract Object getUidOfPeriod(int periodIndex);

    public Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
        return window;
    }

    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        return window instanceof Window2 ? getWindow(windowIndex, (Window2) window, defaultPositionProjectionUs) : window;
    }

    public boolean isEmpty() { return getWindowCount() == 0; }

    /** Window count. */
    public int l1I() { return getWindowCount(); }

    /** Period count. */
    public int llll() { return getPeriodCount(); }

    /** First window index (shuffle ignored: windows in order). */
    public int Il0(boolean shuffle) { return isEmpty() ? -1 : 0; }

    /** Last window index. */
    public int l0O(boolean shuffle) { return isEmpty() ? -1 : getWindowCount() - 1; }

    /** Next window index for a repeat mode (0 off, 1 one, 2 all). */
    public int I1l(int windowIndex, int repeatMode, boolean shuffle) {
        if (repeatMode == 1) return windowIndex;
        if (windowIndex == l0O(shuffle)) return repeatMode == 2 ? Il0(shuffle) : -1;
        return windowIndex + 1;
    }

    /** Previous window index for a repeat mode. */
    public int O1l1(int windowIndex, int repeatMode, boolean shuffle) {
        if (repeatMode == 1) return windowIndex;
        if (windowIndex == Il0(shuffle)) return repeatMode == 2 ? l0O(shuffle) : -1;
        return windowIndex - 1;
    }
}
