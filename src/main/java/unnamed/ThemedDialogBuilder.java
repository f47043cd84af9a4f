package unnamed;

import android.app.AlertDialog;
import android.content.Context;

// Alert dialog builder that applies ThemeStyler's dialog theme when the dialog is created.
public final class ThemedDialogBuilder extends AlertDialog.Builder {
    @Override
    public final AlertDialog create() {
        AlertDialog dialog = super.create();
        try {
            ThemeStyler.applyDialogTheme(dialog);
            dialog.setOnShowListener(new DialogShowListener());
        } catch (Exception ignore) {}
        return dialog;
    }
    public ThemedDialogBuilder(Context context, int themeResId) { super(context, themeResId); }
}
