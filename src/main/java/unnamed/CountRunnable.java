package unnamed;

import com.lantario.sunodl.R;

/** Shows the count of finished downloads on the main screen (the bar shows the current file's bytes). */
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
        bridge.activity.infoText.setText(bridge.activity.getString(R.string.dl_progress_n, completed, total));
    }
}
