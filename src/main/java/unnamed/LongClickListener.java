package unnamed;

import android.view.View;

/** Long press on the paste button: pick an earlier link from the search history. */
public final class LongClickListener implements View.OnLongClickListener, HistoryListener {
    public final DownloadPanel panel;
    public final int action;

    public LongClickListener(DownloadPanel panel, int action) {
        this.panel = panel;
        this.action = action;
    }

    @Override
    public final boolean onLongClick(View view) {
        new SearchHistory(panel.activity).showHistoryDialog(panel.activity, this);
        return true;
    }

    @Override
    public final void showMessage(String text) {
        panel.setUrlText(text);
    }
}
