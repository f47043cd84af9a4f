/*
 * Handles a dialog button press for MainActivity according to action: 0 opens DonateActivity, 1
 * stores true under SettingsStore.keyVersion in the adapter's preferences, and any other value
 * deletes the crash file in the app's files directory.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.lantario.sunodl.ui.DonateActivity;
import com.lantario.sunodl.ui.MainActivity;

import java.io.File;

/**
 * Convenience class for dialog buttons.
 */
public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action == 0) {
            activity.startActivity(new Intent(activity, DonateActivity.class));
        } else if (action == 1) {
            activity.adapter.prefs.edit().putBoolean(SettingsStore.keyVersion, true).apply();
        } else {
            File f = new File(activity.getFilesDir(), CacheFileNames.crashFileName);
            // The existence check makes a repeated press harmless; the result of delete is
            // ignored.
            if (f.exists()) {
                f.delete();
            }
        }
    }
}
