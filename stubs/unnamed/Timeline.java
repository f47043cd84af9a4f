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
    public int windowCount() { return getWindowCount(); }

    /** Period count. */
    public int periodCount() { return getPeriodCount(); }

    /** First window index (shuffle ignored: windows in order). */
    public int getFirstWindowIndex(boolean shuffle) { return isEmpty() ? -1 : 0; }

    /** Last window index. */
    public int getLastWindowIndex(boolean shuffle) { return isEmpty() ? -1 : getWindowCount() - 1; }

    /** Next window index for a repeat mode (0 off, 1 one, 2 all). */
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffle) {
        if (repeatMode == 1) return windowIndex;
        if (windowIndex == getLastWindowIndex(shuffle)) return repeatMode == 2 ? getFirstWindowIndex(shuffle) : -1;
        return windowIndex + 1;
    }

    /** Previous window index for a repeat mode. */
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffle) {
        if (repeatMode == 1) return windowIndex;
        if (windowIndex == getFirstWindowIndex(shuffle)) return repeatMode == 2 ? getLastWindowIndex(shuffle) : -1;
        return windowIndex - 1;
    }
}
