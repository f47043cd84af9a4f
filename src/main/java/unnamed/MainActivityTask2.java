/*
 * Runs one of five actions on the main activity, picked by the type given at construction: a
 * donation prompt, starting a download, scrolling the scroll view to its end, importing from the
 * media store and a document tree, or rebuilding the UI.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.MainActivity;

public final class MainActivityTask2 implements Runnable {
    public final int type;
    public final MainActivity target;

    public MainActivityTask2(MainActivity target, int priority) {
        this.type = priority;
        this.target = target;
    }

    @Override
    public final void run() {
        MainActivity target = this.target;
        switch (this.type) {
            case 0:
                String s = MainActivity.DEFAULT_TAG;
                // The prompt is only shown while the activity is still alive; otherwise nothing
                // changes, not even the counter.
                if (!target.isFinishing() && !target.isDestroyed()) {
                    SharedPreferences prefs = target.getSharedPreferences(StringDecoder.decode("", ""), 0);
                    int downloadCount = prefs.getInt(StringDecoder.decode("", ""), 0);
                    // The stored counter goes up by one each time the prompt shows, and once it
                    // reaches 99999999 no further prompt appears. A missing value reads as 0, so
                    // the first run shows it.
                    if (downloadCount < 99999999) {
                        prefs.edit().putInt(StringDecoder.decode("", ""), downloadCount + 1).apply();
                        DialogFactory.createBuilder(target).setTitle(R.string.donate_prompt_title).setMessage(R.string.donate_prompt_message).setPositiveButton(R.string.donate_prompt_now, new MainDialogClickListener(target, 0)).setNegativeButton(R.string.donate_prompt_later, (DialogInterface.OnClickListener) null).setCancelable(true).show();
                    }
                }
                return;
            case 1:
                if (!target.downloading) {
                    String input = target.inputField.getText().toString().trim();
                    if (input.length() > 0) MainActivity.handleDownload(target);
                }
                return;
            case 2:
                target.scrollView.fullScroll(View.FOCUS_DOWN);
                return;
            case 3:
                // This is cleared first so that the check below can tell whether this scan's media
                // store import already recorded an error. When both imports fail, the first
                // failure's message is the one kept.
                HttpClient2.lastScanError = "";
                int mediaFiles = 0;
                try {
                    mediaFiles = HttpClient2.importFromMediaStore(target);
                } catch (Exception e1) {
                    HttpClient2.lastScanError = HttpClient2.errorMessageOf(e1);
                }
                int treeFiles = 0;
                try {
                    treeFiles = HttpClient2.importFromDocumentTree(target);
                } catch (Exception e) {
                    if (HttpClient2.lastScanError.length() == 0) {
                        HttpClient2.lastScanError = HttpClient2.errorMessageOf(e);
                    }
                }
                // An import that threw counts as 0, so a failed media store import plus 3 tree
                // files gives the UI 3. The UiUpdateTask is posted through runOnUiThread, so it
                // runs on the UI thread.
                target.runOnUiThread(new UiUpdateTask(mediaFiles + treeFiles, 0, this));
                return;
            default:
                String s2 = MainActivity.DEFAULT_TAG;
                target.buildUi();
        }
    }
}
