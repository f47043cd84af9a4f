// The download screen's byte-progress update: it shows the bytes done as a share of the total.
package unnamed;

import android.widget.ProgressBar;

public class PositionRunnable implements Runnable {
    public final ActivityBridge bridge;
    public final long total;
    public final long progress;
    public final int kind;

    public PositionRunnable(ActivityBridge bridge, long total, long progress, int kind) {
        this.bridge = bridge;
        this.total = total;
        this.progress = progress;
        this.kind = kind;
    }

    public void run() {
        ProgressBar bar = bridge.activity.progressView;
        if (bar == null) return;
        bar.setIndeterminate(total <= 0);
        if (total > 0) {
            bar.setMax(100);
            bar.setProgress((int) (progress * 100L / total));
        }
    }
}
