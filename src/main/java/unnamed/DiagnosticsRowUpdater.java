/*
 * Updates one diagnostics row on the UI. It writes text into the TextView at a given index of the
 * activity's items list, colors it with the accent or the dim color, and moves the progress bar.
 * The runner's target must be a DiagnosticsActivity.
 */
package unnamed;

import android.widget.TextView;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.DiagnosticsActivity;

public final class DiagnosticsRowUpdater implements Runnable {

    public final UiTaskRunner runner;

    public final int index;

    public final String text;

    public final boolean accent;

    public DiagnosticsRowUpdater(final UiTaskRunner runner, final int index, final String text, final boolean accent) {
        this.runner = runner;
        this.index = index;
        this.text = text;
        this.accent = accent;
    }

    @Override
    public final void run() {
        DiagnosticsActivity diagnosticsActivity = (DiagnosticsActivity)runner.target;
        // The update is skipped once the activity is destroyed or the index is past the list, so a
        // late post never touches a dead or shorter list.
        if (!diagnosticsActivity.destroyed && index < ((DiagnosticsActivity)runner.target).items.size()) {
            final TextView textView = (TextView)((DiagnosticsActivity)runner.target).items.get(index);
            textView.setText(text);
            diagnosticsActivity = (DiagnosticsActivity)runner.target;
            int n;
            if (accent) {
                n = R.color.accent2;
            }
            else {
                n = R.color.text_dim;
            }
            // Progress is set to index plus one, so updating row 0 shows one step done.
            textView.setTextColor(ThemeStyler.resolveColor(diagnosticsActivity, n));
            ((DiagnosticsActivity)runner.target).progressBar.setProgress(index + 1);
        }
    }
}
