/*
 * Runnable that pushes one progress snapshot (items done and total) for a media item into the
 * owner's download panel. It sets the status text and colour, shows a determinate progress bar and
 * appends a log line.
 */
package unnamed;

import android.view.View;

import com.lantario.sunodl.R;

/**
 * Updates the download panel with the progress of the current item.
 */
public final class ProgressUpdater implements Runnable {
    public final DownloadWorker owner;
    public final int total;
    public final int done;
    public final MediaItem task;

    public ProgressUpdater(DownloadWorker owner, int total, int done, MediaItem task) {
        this.owner = owner;
        this.total = total;
        this.done = done;
        this.task = task;
    }

    @Override
    public final void run() {
        DownloadWorker w = owner;
        // Stops before touching any views once the panel is detached.
        if (w.task.isDetached()) return;
        DownloadPanel p = w.task;
        p.statusLabel.setTextColor(ThemeStyler.resolveColor(p.activity, R.color.text_dim));
        // With more than one item the message shows the count (for example 3 of 5); otherwise it
        // shows the plain downloading text.
        p.statusLabel.setText(total > 1
                ? p.activity.getString(R.string.dl_progress_n, done, total)
                : p.activity.getString(R.string.dl_downloading));
        p.progressBar.setVisibility(View.VISIBLE);
        p.progressBar.setIndeterminate(false);
        // done is treated as the 1-based item in progress, so only done-1 items count as finished:
        // done=3, total=4 gives 100*2/4 = 50. A total of zero gives 0 instead of dividing by zero.
        p.progressBar.setProgress(total > 0 ? 100 * (done - 1) / total : 0);
        StringBuilder b = new StringBuilder();
        TextBuilder.appendItem(b, task.title, "", "");
        p.appendLog(b.append(p.activity.getString(R.string.dl_downloading)).toString());
    }
}
