/*
 * Runs one delayed step of the download panel, chosen by action, and does nothing once the panel
 * is detached.
 */
package unnamed;

import android.view.View;

/** Delayed steps of the download panel: 0 download after permission, 1 analyse a set link, 2 hide finished bars. */
public final class DeferredAction implements Runnable {
    public final DownloadPanel panel;
    public final int action;

    public DeferredAction(DownloadPanel panel, int action) {
        this.panel = panel;
        this.action = action;
    }

    @Override
    public final void run() {
        // A posted delay can outlive the panel, so a detached panel is skipped.
        if (panel.isDetached()) return;
        switch (action) {
            case 0:
                DownloadPanel.showDeduplicated(panel);
                return;
            case 1:
                panel.startAnalysis();
                return;
            default:
                // The bars stay visible if the panel became busy again before the delay ran out.
                if (panel.busy) return;
                panel.progressBar.setVisibility(View.GONE);
                panel.secondaryProgressBar.setVisibility(View.GONE);
        }
    }
}
