package unnamed;

import android.content.DialogInterface;

/** Marks the update dialog closed so that a later check may show it again. */
public final class UpdateDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        MediaUtils.updateDialogShowing = false;
    }
}
