/*
 * Handles clicks on the download panel's controls, choosing the behaviour by an action code fixed
 * at construction. Code 0 calls the panel's showDeduplicated helper, 1 pastes clipboard text, 2
 * resets the form, 3 starts analysis and 4 opens the downloads activity. Any other code clears the
 * log. Every branch reads and writes the owner panel's views and fields directly.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lantario.sunodl.R;
import com.lantario.sunodl.ui.DownloadsActivity;

import java.util.Locale;

public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final DownloadPanel owner;

    public ControlClickListener(DownloadPanel owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                DownloadPanel.showDeduplicated(owner);
                break;
            case 1: {
                DownloadPanel panel = owner;
                // A null clipboard result only shows a short toast. Otherwise the text fills the
                // input, the caret moves to its end and the text is added to search history.
                String text = panel.readClipboardText();
                Context context = panel.activity;
                if (text == null) {
                    String msg = context.getString(R.string.clipboard_empty);
                    Toast.makeText(context, msg, 0).show();
                } else {
                    panel.urlInput.setText(text);
                    EditText urlInput = panel.urlInput;
                    urlInput.setSelection(urlInput.getText().length());
                    new SearchHistory(context).addQuery(text);
                    // Analysis starts on its own only when the lower-cased text begins with the
                    // decoded prefix. Other pasted text waits for an action-3 click.
                    if (text.toLowerCase(Locale.US).startsWith(StringDecoder.decodeString("", ""))) {
                        panel.startAnalysis();
                    }
                }
                break;
            }
            case 2:
                owner.urlInput.setText("");
                // Dropping the stored result together with its rendered views, then setting the
                // ready status in the dim colour, returns the panel to its idle look.
                owner.result = null;
                owner.resultContainer.removeAllViews();
                owner.statusLabel.setText(R.string.ready_social);
                owner.statusLabel.setTextColor(ThemeStyler.resolveColor(owner.activity, R.color.text_dim));
                owner.statusText.setText("");
                break;
            case 3:
                owner.startAnalysis();
                break;
            case 4: {
                DownloadPanel panel = owner;
                // Any failure to launch the downloads activity is swallowed, so the click then
                // does nothing.
                try {
                    Intent intent = new Intent(panel.activity, DownloadsActivity.class);
                    panel.activity.startActivity(intent);
                } catch (Exception e) {
                    // Ignore
                }
                break;
            }
            default:
                owner.logText.setText("");
                break;
        }
    }
}
