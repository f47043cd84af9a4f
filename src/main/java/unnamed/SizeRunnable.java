package unnamed;

import android.view.View;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.MainActivity;

/** Shows the summary of a finished download run on the main screen, starts a link left in the queue field, then asks for a donation. */
public final class SizeRunnable implements Runnable {
    public final ActivityBridge bridge;
    public final int done;
    public final int failed;
    public final int skipped;

    public SizeRunnable(ActivityBridge bridge, int done, int failed, int skipped) {
        this.bridge = bridge;
        this.done = done;
        this.failed = failed;
        this.skipped = skipped;
    }

    @Override
    public final void run() {
        MainActivity a = bridge.activity;
        a.downloading = false;
        a.infoText.setText(a.getString(R.string.notif_summary, done, failed, skipped));
        a.progressView.setVisibility(View.GONE);
        a.loadingView.setVisibility(View.GONE);
        a.loadData();
        a.handler.post(new MainActivityTask2(a, 1));
        a.handler.postDelayed(new MainActivityTask2(a, 0), 1500);
    }
}
