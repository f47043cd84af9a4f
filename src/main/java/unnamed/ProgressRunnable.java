/*
 * The owner's type picks the path. A ProgressTracker owner updates its DownloadPanel's secondary
 * bar and status text. Any other owner is an ActivityBridge, whose MainActivity seek bar and time
 * labels are set by mode.
 */
package unnamed;

import com.lantario.sunodl.ui.MainActivity;

/**
 * Progress on the UI thread. From an ActivityBridge: mode 0 the play position, mode 1 the track
 * length (ms). From a ProgressTracker: the bytes of the current download.
 */
public final class ProgressRunnable implements Runnable {
    public final Object owner;
    public final long value;
    public final long done;
    public final int mode;

    public ProgressRunnable(ActivityBridge owner, int value, int mode) {
        this.owner = owner;
        this.value = value;
        this.done = 0;
        this.mode = mode;
    }

    public ProgressRunnable(ProgressTracker owner, long total, long done, int mode) {
        this.owner = owner;
        this.value = total;
        this.done = done;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (owner instanceof ProgressTracker) {
            DownloadPanel p = ((ProgressTracker) owner).owner.task;
            // A detached panel is left untouched.
            if (p.isDetached()) return;
            // A non-positive total makes the bar indeterminate and drops the " / total" part of
            // the status text.
            p.secondaryProgressBar.setIndeterminate(value <= 0);
            // Long arithmetic comes before the int cast: 5,000,000 done of 20,000,000 gives
            // 500,000,000 / 20,000,000 = 25.
            if (value > 0) p.secondaryProgressBar.setProgress((int) (done * 100L / value));
            p.setStatusText(DownloadPanel.formatSize(p, done)
                    + (value > 0 ? " / " + DownloadPanel.formatSize(p, value) : ""));
            return;
        }
        MainActivity a = ((ActivityBridge) owner).activity;
        // Mode 0 sets the position and its time label. Any other mode sets the seek bar maximum,
        // and the duration label if there is one.
        if (mode == 0) {
            a.seekBar.setProgress((int) value);
            a.statusText.setText(MainActivity.formatTime((int) value));
        } else {
            a.seekBar.setMax((int) value);
            if (a.durationText != null) a.durationText.setText(MainActivity.formatTime((int) value));
        }
    }
}
