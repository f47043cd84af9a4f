/*
 * Handles three history-screen actions selected by an integer code: closing the activity, asking
 * before clearing the history, or exporting every stored entry as comma-separated text to the
 * system clipboard. Any code other than 0 and 1 runs the export.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.HistoryActivity;

import java.util.ArrayList;

public final class HistoryMenuClickListener implements View.OnClickListener {

    public final HistoryActivity activity;
    public final int action;

    public HistoryMenuClickListener(HistoryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HistoryActivity activity = this.activity;

        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.getClass();
                // Nothing is cleared here; the positive button hands the work to an
                // ActionClickListener with code 2, and the negative button only dismisses the
                // dialog.
                DialogFactory.createBuilder(activity)
                        .setTitle(activity.getString(R.string.history_clear))
                        .setMessage(activity.getString(R.string.history_clear_ask))
                        .setNegativeButton(activity.getString(R.string.cancel), null)
                        .setPositiveButton(activity.getString(R.string.history_clear), new ActionClickListener(activity, 2))
                        .show();
                return;
            default:
                activity.getClass();
                // Builds a CSV of the history and copies it to the clipboard.
                StringBuilder sb = new StringBuilder(StringDecoder.decode("", ""));

                ArrayList entries = activity.historyHelper.loadEntries();
                for (int i = 0; i < entries.size(); i++) {
                    TrackInfo2 item = (TrackInfo2) entries.get(i);
                    // Commas inside fields become spaces so each row keeps exactly five columns,
                    // and lyrics also lose carriage returns and newlines because a newline ends a
                    // row; for example the title "Hi, there" is written as "Hi  there".
                    sb.append(item.title.replace(',', ' '))
                            .append(',')
                            .append(item.artist.replace(',', ' '))
                            .append(',')
                            .append(item.album.replace(',', ' '))
                            .append(',')
                            .append(item.lyrics.replace(',', ' ').replace('\r', ' ').replace('\n', ' '))
                            .append(',')
                            .append(item.sizeBytes)
                            .append('\n');
                }

                // A failure getting the clipboard service or setting the clip is swallowed, so the
                // success toast shows only when the copy went through.
                try {
                    ClipboardManager clipboard = (ClipboardManager)
                            activity.getSystemService(StringDecoder.decode("", ""));
                    clipboard.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode("", ""), sb.toString()));
                    Toast.makeText(activity, R.string.csv_ok, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Ignore
                }
                return;
        }
    }
}
