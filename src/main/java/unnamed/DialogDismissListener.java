/*
 * Reacts to a dialog being dismissed in one of two ways chosen at construction: running a
 * ClockHolder callback when one was given, or setting the shared DialogState.wasShowing flag if
 * the captured AlertDialog still reports itself as showing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    // 0: run the callback, 1: record that the dialog was still showing
    public final int kind;
    public final Object target;

    /**
     * The state argument is not stored; only the dialog is kept, and it is checked later when the
     * dismiss arrives.
     */
    public DialogDismissListener(ProgressState state, AlertDialog dialog) {
        this.kind = 1;
        this.target = dialog;
    }

    public DialogDismissListener(ClockHolder clock) {
        this.kind = 0;
        this.target = clock;
    }
    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                ClockHolder clock = (ClockHolder) target;
                if (clock != null) {
                    clock.run();
                }
                return;
            default:
                AlertDialog alertDialog = (AlertDialog) target;
                if (alertDialog.isShowing()) {
                    DialogState.wasShowing = true;
                }
                return;
        }
    }
}
