// Stand-in: plain stand-in for the download screen's progress-count update, written from its callers; the screen code it would call is not in the tree.
package unnamed;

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
    }
}
