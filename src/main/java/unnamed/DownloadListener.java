package unnamed;

import android.os.Handler;
import android.widget.ProgressBar;

import com.lantario.sunodl.ui.WatchlistActivity;

/**
 * One class for several small roles, told apart by what it was built with: the separator of a
 * TextSplitter, the single-segment index of a PlaylistSource, the progress listener of the update
 * download, and the watchlist's "check now" task.
 */
public final class DownloadListener implements ProgressListener, SegmentLookup, Runnable {
    /** The separator matcher of a splitter. */
    public final Object splitterRef;
    /** The segment, the update task or the watchlist screen. */
    public final Object target;

    public DownloadListener(CharMatcher separator) {
        this.splitterRef = separator;
        this.target = null;
    }

    public DownloadListener(SourceOptions segment) {
        this.splitterRef = null;
        this.target = segment;
    }

    public DownloadListener(TaskRunnable3 updateTask) {
        this.splitterRef = null;
        this.target = updateTask;
    }

    public DownloadListener(WatchlistActivity host) {
        this.splitterRef = null;
        this.target = host;
    }

    @Override
    public boolean isCanceled() {
        return UsdpStatics.cancelled;
    }

    @Override
    public void onBufferingUpdate(long progress, long total) {
        if (!(target instanceof TaskRunnable3) || total <= 0) return;
        TaskRunnable3 task = (TaskRunnable3) target;
        int percent = (int) Math.min(100, progress * 100 / total);
        ProgressBar bar = ((FormatSpec) task.data).progressBar;
        ((Handler) task.handler).post(() -> {
            bar.setIndeterminate(false);
            bar.setProgress(percent);
        });
    }

    /** The watchlist check, run on the screen's worker thread. */
    @Override
    public void run() {
        try {
            DialogFactory.checkWatchJob((WatchlistActivity) target);
        } catch (Exception ignored) {
            // A failed check is tried again by the next run of the watch job.
        }
    }
}
