package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Keeps a dialog that may not be dismissed open: swallows the back key. */
public final class BackKeyBlocker implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
