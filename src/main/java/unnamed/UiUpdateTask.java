/*
 * Shows a short toast after a library scan, then has the owner's activity reload its list. The
 * toast shows the last recorded scan error only when the count is 0 and that error is non-empty.
 */
package unnamed;

import android.widget.Toast;

import com.lantario.sunodl.R;

/** After a library scan: reports the count (or the error) and reloads the list. */
public final class UiUpdateTask implements Runnable {
    public final int count;
    public final int mode;
    public final MainActivityTask2 owner;

    public UiUpdateTask(int count, int mode, MainActivityTask2 owner) {
        this.count = count;
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The error is read when the task runs, not when it is built.
        String error = HttpClient2.lastScanError;
        // Example: count 0 with error "timeout" toasts "timeout". Count 0 with an empty error, or
        // count 3, toasts scan_done formatted with the count.
        Toast.makeText(owner.target, count == 0 && error.length() > 0 ? error
                : owner.target.getString(R.string.scan_done, count), Toast.LENGTH_SHORT).show();
        owner.target.loadData();
    }
}
