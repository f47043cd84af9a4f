package unnamed;

/** Moves the main screen's queue bar to the count of finished downloads. */
public class CountRunnable implements Runnable {
    public final ActivityBridge bridge;
    public final int total;
    public final int completed;

    public CountRunnable(ActivityBridge bridge, int total, int completed) {
        this.bridge = bridge;
        this.total = total;
        this.completed = completed;
    }

    public void run() {
        bridge.activity.progressView.setMax(total);
        bridge.activity.progressView.setProgress(completed);
    }
}
