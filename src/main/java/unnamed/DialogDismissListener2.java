/*
 * Clears DialogState.dialogShowing whenever the dialog it is attached to is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        DialogState.dialogShowing = false;
    }
}
