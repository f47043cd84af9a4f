/*
 * Closes the history dialog on a row tap and, when the tapped position lies inside the list,
 * passes that entry's text to the listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/** Hands the picked history entry to the listener and closes the dialog. */
public final class HistoryItemClickListener2 implements AdapterView.OnItemClickListener {
    public final ArrayList items;
    public final HistoryListener listener;
    public final AlertDialog dialog;

    public HistoryItemClickListener2(ArrayList items, HistoryListener listener, AlertDialog dialog) {
        this.items = items;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Dismissed before the bounds check, so a tap whose position falls outside the list still
        // closes the dialog.
        dialog.dismiss();
        if (position >= 0 && position < items.size()) {
            listener.showMessage((String) items.get(position));
        }
    }
}
