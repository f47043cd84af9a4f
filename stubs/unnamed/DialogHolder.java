// Stand-in: holder of a shown dialog, written from its callers.
package unnamed;

import android.app.Dialog;

public class DialogHolder {
    public Dialog dialog;
}
