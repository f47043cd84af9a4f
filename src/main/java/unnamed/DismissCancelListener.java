package unnamed;

import android.content.DialogInterface;

/** Cancelling the update dialog cancels its download. */
public final class DismissCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        UsdpStatics.cancelled = true;
    }
}
