package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/** Themes a dialog again once it is shown, when its buttons and list exist. */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialog) {
        try {
            ThemeStyler.applyDialogTheme((Dialog) dialog);
        } catch (Exception ignored) {
        }
    }
}
