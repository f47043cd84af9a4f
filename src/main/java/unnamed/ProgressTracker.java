/*
 * Throttles transfer-progress callbacks for one track of a group and posts each update that passes
 * to the UI thread through owner.task. The last reported percent and time sit in one-element
 * arrays supplied by the caller, so every holder of those arrays reads and writes the same
 * throttle state.
 */
package unnamed;

import android.os.SystemClock;

public final class ProgressTracker {

    public final DownloadWorker owner;
    public final int[] lastPercent;
    public final long[] lastUpdateTime;
    public final int groupIndex;
    public final int trackIndex;

    public ProgressTracker(DownloadWorker owner, int[] lastPercent, long[] lastUpdateTime, int groupIndex, int trackIndex) {
        this.owner = owner;
        this.lastPercent = lastPercent;
        this.lastUpdateTime = lastUpdateTime;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }

    public final void updateProgress(long transferredBytes, long totalBytes) {
        // Throttle progress updates; a completed transfer is always reported.
        long now = SystemClock.uptimeMillis();
        // An unknown or zero total gives -1; 512 of 2048 bytes gives 25.
        final int percent = totalBytes > 0 ? (int) (transferredBytes * 100L / totalBytes) : -1;
        // A finished transfer skips both time checks, so the final update is never dropped.
        final boolean force = totalBytes > 0 && transferredBytes >= totalBytes;
        if (!force) {
            // An unchanged percentage is reported at most every 250 ms.
            if (percent == lastPercent[0]) {
                if (now - lastUpdateTime[0] < 250) {
                    return;
                }
            }
            // Any update is reported at most every 120 ms.
            if (now - lastUpdateTime[0] < 120) {
                return;
            }
        }
        // Both values are stored before posting, so the next call measures its interval from this
        // report.
        lastUpdateTime[0] = now;
        lastPercent[0] = percent;
        owner.task.runOnUiThread(new ProgressRunnable(this, totalBytes, transferredBytes, 1));
    }
}
