/*
 * One listener shared by the watchlist screen's buttons, dispatched on `action`. Action 0 closes
 * the screen. Action 1 opens an "add" dialog around a themed `EditText`, and its Save button is
 * handled by `DialogClickHandler` with code 8. Any other value shows a "checking" toast and hands
 * a `DownloadListener` for the host to `host.worker`.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.WatchlistActivity;

public final class WatchlistClickListener implements View.OnClickListener {
    public final int action;
    public final WatchlistActivity activity;

    public WatchlistClickListener(WatchlistActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WatchlistActivity host = this.activity;
        int type = this.action;
        switch (type) {
            case 0:
                host.finish();
                break;
            case 1:
                // Throws `NullPointerException` if the host is null, before the dialog is built.
                host.getClass();
                
                EditText inputField = new EditText(host);
                inputField.setHint(StringDecoder.decode("", ""));
                // Uses the theme's text colour so the input matches the current theme.
                int textColor = ThemeStyler.resolveColor(host, R.color.text);
                inputField.setTextColor(textColor);
                
                DialogFactory.createBuilder(host)
                    .setTitle(R.string.watch_add)
                    .setView(inputField)
                    .setPositiveButton(R.string.save, new DialogClickHandler(host, inputField, 8))
                    .setNegativeButton(R.string.cancel, (android.content.DialogInterface.OnClickListener) null)
                    .show();
                break;
            default:
                host.getClass();
                
                Toast.makeText(host, R.string.watch_checking, 0).show();
                DownloadListener listener = new DownloadListener(host);
                // Passed to `host.worker.submit`, not run inline in the click handler.
                host.worker.submit(listener);
                break;
        }
    }
}
