/*
 * Mode 0 stores the resolved input in the panel's result and queues mode 2 on the UI thread. If
 * resolving throws, mode 2 gets the error message as its text instead. Mode 1 adds the text to the
 * log and posts a type 17 UiTaskRunner to the scroll view. Mode 2 clears the busy state and shows
 * either the failure or the result's title with the rendered result.
 */
package unnamed;

import android.view.View;

import com.lantario.sunodl.R;

/** Panel work: 0 resolves the input (worker thread), 1 appends a log line, 2 shows the outcome. */
public final class ScrollHolder implements Runnable {
    public final DownloadPanel holder;
    public final String text;
    public final int mode;

    public ScrollHolder(DownloadPanel holder, String text, int mode) {
        this.holder = holder;
        this.text = text;
        this.mode = mode;
    }

    @Override
    public final void run() {
        DownloadPanel p = holder;
        switch (mode) {
            case 0:
                try {
                    p.result = DownloadPanel.resolveInput(p, text);
                    p.runOnUiThread(new ScrollHolder(p, null, 2));
                } catch (Exception e) {
                    p.runOnUiThread(new ScrollHolder(p, DownloadPanel.errorMessage(e), 2));
                }
                return;
            case 1:
                p.logText.append(text + "\n");
                p.scrollView.post(new UiTaskRunner(this, 17));
                return;
            default:
                p.setBusy(false, false);
                p.statusLabel.setVisibility(View.VISIBLE);
                // This is a failure when an error text came with the task or resolving gave no
                // result. A null text shows as an empty reason.
                if (text != null || p.result == null) {
                    p.statusLabel.setTextColor(ThemeStyler.resolveColor(p.activity, R.color.err));
                    p.statusLabel.setText(p.activity.getString(R.string.dl_failed, text == null ? "" : text));
                    p.appendLog(p.activity.getString(R.string.dl_failed, text == null ? "" : text));
                    return;
                }
                p.statusLabel.setTextColor(ThemeStyler.resolveColor(p.activity, R.color.text_dim));
                p.statusLabel.setText(p.result.title);
                DownloadPanel.renderResult(p);
        }
    }
}
