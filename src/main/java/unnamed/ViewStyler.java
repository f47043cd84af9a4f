package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/** Styles the update dialog's views with the app's palette. */
public final class ViewStyler {
    private ViewStyler() {}

    public static int getColor(Context context, int colorRes) { return ThemeStyler.resolveColor(context, colorRes); }

    /** Gives the view the palette's background for this style name (ThemeStyler's tagged backgrounds). */
    public static void applyStyle(View view, String style) {
        ThemeStyler.applyBackground(view, style);
    }

    /** Lets the content's own rounded background show through the dialog window. */
    public static void styleDialog(Dialog dialog) {
        Window w = dialog.getWindow();
        if (w != null) w.setBackgroundDrawable(new ColorDrawable(0));
    }
}
