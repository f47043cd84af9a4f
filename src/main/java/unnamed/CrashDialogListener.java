/*
 * Handles button clicks for dialogs shown by MainActivity, with the action number chosen at
 * construction deciding what a click does with the stored text. Actions 0 and 1 hand the text to
 * handleDuplicate, action 1 first saving the clicked choice. Actions 2 and 3 pass it to
 * setPendingState with false or true. Any other action copies it to the clipboard and deletes the
 * saved crash file.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.widget.Toast;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.MainActivity;

import java.io.File;

public final class CrashDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final String text;

    public CrashDialogListener(MainActivity activity, String text, int action) {
        this.action = action;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String tag;
        String prompt = this.text;
        switch (action) {
            case 0:
                tag = MainActivity.DEFAULT_TAG;
                activity.handleDuplicate(prompt);
                return;
            case 1:
                SettingsStore settings = activity.adapter;
                // Only which values 0 to 2 are stored as given; anything else, such as the button
                // constant -1, is saved as 0.
                int mode = (which < 0 || which > 2) ? 0 : which;
                settings.prefs.edit().putInt(StringCipher.decode("", ""), mode).apply();
                activity.handleDuplicate(prompt);
                return;
            case 2:
                Boolean pending = Boolean.valueOf(false);
                tag = MainActivity.DEFAULT_TAG;
                activity.setPendingState(prompt, pending);
                return;
            case 3:
                pending = Boolean.valueOf(true);
                tag = MainActivity.DEFAULT_TAG;
                activity.setPendingState(prompt, pending);
                return;
            default:
                // Copies the crash report to the clipboard, then removes the stored crash file
                try {
                    ((ClipboardManager) activity.getSystemService(StringCipher.decode("", "")))
                            .setPrimaryClip(ClipData.newPlainText(StringCipher.decode("", ""), prompt));
                    Toast.makeText(activity, activity.getString(R.string.crash_copied), Toast.LENGTH_SHORT).show();
                } catch (Exception unused) {
                }
                // Deletion runs even when copying failed, because the catch above swallows
                // clipboard and toast errors; if no file exists nothing happens.
                String fileName = CacheFileNames.crashFileName;
                File crashFile = new File(activity.getFilesDir(), CacheFileNames.crashFileName);
                if (crashFile.exists()) {
                    crashFile.delete();
                    return;
                }
        }
    }
}
