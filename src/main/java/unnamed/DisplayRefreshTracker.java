package unnamed;

import android.view.Display;

/** Tracks the default display's refresh rate and the vsync period it gives. */
public final class DisplayRefreshTracker {
    public volatile float refreshRate;
    /** Nanoseconds between two vsyncs; -1 when unknown. */
    public volatile long vsyncDurationNs = -1;

    public static void updateRefreshRate(DisplayRefreshTracker tracker, Display display) {
        float rate = display == null ? 0f : display.getRefreshRate();
        tracker.refreshRate = rate;
        tracker.vsyncDurationNs = rate > 0 ? (long) (1_000_000_000L / rate) : -1;
    }
}
