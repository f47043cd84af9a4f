/*
 * Reports on the main thread the outcome of a background update check or APK download. The kind
 * decides how the task's fields are read: kinds 10 and 11 take task.data as the Activity, while
 * kind 12 and above take task.target as the Activity and task.data as the FormatSpec holding the
 * progress dialog. value is an update description, a downloaded File or an Exception, depending on
 * kind.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.lantario.sunodl.R;

import java.io.File;

/** Runs on the main thread after an update check (kinds 10, 11) or an APK download (kinds 12, 13) of a TaskRunnable3. */
public final class ClockHolder implements Runnable {
    public final TaskRunnable3 task;
    public final Object value;
    public final int kind;

    public ClockHolder(TaskRunnable3 task, Object value, int kind) {
        this.task = task;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10: {
                Activity activity = (Activity) task.data;
                ServiceSession update = (ServiceSession) value;
                // A mandatory update shows the dialog even when the installed version is not
                // older.
                if (MediaUtils.isNewerVersion(activity, update) || update.mandatory) {
                    MediaUtils.showUpdateDialog(activity, update);
                } else {
                    Toast.makeText(activity, R.string.update_latest, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 11:
                showError((Activity) task.data);
                return;
            case 12: {
                Activity activity = (Activity) task.target;
                dismissProgress();
                try {
                    ApkUpdater.installApk(activity, (File) value);
                } catch (Exception e) {
                    // String.valueOf turns a null message into the text "null" instead of passing
                    // null to makeText.
                    Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                }
                return;
            }
            default:
                dismissProgress();
                // Every kind above 12 is handled as a failed download; the error toast is skipped
                // when UsdpStatics.cancelled is set, so a user-cancelled download closes without a
                // message.
                if (!UsdpStatics.cancelled) showError((Activity) task.target);
        }
    }

    private void dismissProgress() {
        FormatSpec progress = (FormatSpec) task.data;
        try {
            // Exceptions while dismissing are swallowed, so a dialog whose window is already gone
            // does not stop the error or install step.
            if (progress.dialog.isShowing()) progress.dialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    private void showError(Activity activity) {
        Exception e = (Exception) value;
        String message = e.getMessage();
        // A message-less exception still shows something, via toString.
        Toast.makeText(activity, message == null ? e.toString() : message, Toast.LENGTH_LONG).show();
    }
}
