/*
 * One click listener covers three diagnostics buttons, and mode picks the action. Mode 0 marks the
 * activity destroyed and finishes it. Mode 1 starts a diagnostics run if none is active: it resets
 * the log, progress bar, title and item labels, then starts a background thread. Any other mode
 * copies the log to the clipboard. Mode 1 and the copy path share the activity's logBuilder and
 * its active flag, which the run's thread works with.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.DiagnosticsActivity;

public final class DiagnosticsClickListener implements View.OnClickListener {
    public final int mode;
    public final DiagnosticsActivity activity;

    public DiagnosticsClickListener(DiagnosticsActivity diagnosticsActivity, int i) {
        mode = i;
        activity = diagnosticsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = 0;
        switch (this.mode) {
            case 0:
                DiagnosticsActivity diagnosticsActivity = activity;
                diagnosticsActivity.destroyed = true;
                diagnosticsActivity.finish();
                return;
            case 1:
                DiagnosticsActivity diagnosticsActivity2 = activity;
                // A second tap while a run is active does nothing.
                if (!diagnosticsActivity2.active) {
                    diagnosticsActivity2.active = true;
                    diagnosticsActivity2.destroyed = false;
                    // Clears the previous log and starts it with the app version and SDK level
                    // lines.
                    diagnosticsActivity2.logBuilder.setLength(0);
                    diagnosticsActivity2.logBuilder.append(StringDecoder.decode("", "")).append(ApkUpdater.getVersionName(diagnosticsActivity2)).append("\n");
                    diagnosticsActivity2.logBuilder.append(StringDecoder.decode("", "")).append(Build.VERSION.SDK_INT).append("\n\n");
                    diagnosticsActivity2.progressBar.setProgress(0);
                    // 0 is View.VISIBLE.
                    diagnosticsActivity2.progressBar.setVisibility(0);
                    diagnosticsActivity2.titleView.setText(diagnosticsActivity2.getString(R.string.diag_running));
                    // Each item is reset to its label from entries plus the pending text, shown in
                    // the dim colour.
                    while (i < diagnosticsActivity2.items.size()) {
                        StringBuilder labelBuilder = new StringBuilder();
                        TextUtils2.appendLabel(labelBuilder, DiagnosticsActivity.entries[i][0], "", "");
                        ((TextView) diagnosticsActivity2.items.get(i)).setText(labelBuilder.append(diagnosticsActivity2.getString(R.string.diag_pending)).toString());
                        ((TextView) diagnosticsActivity2.items.get(i)).setTextColor(ThemeStyler.resolveColor(diagnosticsActivity2, R.color.text_dim));
                        i++;
                    }
                    // The checks run off the UI thread; UiTaskRunner mode 2 does the work.
                    new Thread(new UiTaskRunner(diagnosticsActivity2, 2)).start();
                    return;
                }
                return;
            default:
                DiagnosticsActivity diagnosticsActivity3 = activity;
                StringBuilder sb = diagnosticsActivity3.logBuilder;
                // Before any run the log is empty, so nothing is copied.
                if (sb.length() == 0) {
                    Toast.makeText(diagnosticsActivity3, R.string.diag_empty, 0).show();
                    return;
                }
                try {
                    ((ClipboardManager) diagnosticsActivity3.getSystemService(StringDecoder.decode("", ""))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode("", ""), sb.toString()));
                    Toast.makeText(diagnosticsActivity3, R.string.diag_copied, 0).show();
                    return;
                } catch (Exception e) {
                    // A failed copy shows the same message as an empty log.
                    Toast.makeText(diagnosticsActivity3, R.string.diag_empty, 0).show();
                    return;
                }
        }
    }
}
