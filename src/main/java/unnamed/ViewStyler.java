package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import com.lantario.sunodl.R;

/** Styles the update dialog's views with the app's colours. */
public final class ViewStyler {
    private ViewStyler() {}

    public static int getColor(Context context, int colorRes) { return context.getColor(colorRes); }

    /** Gives the view a rounded background in the app's surface colour; the style name is kept as its tag. */
    public static void applyStyle(View view, String style) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(view.getContext().getColor(R.color.card));
        bg.setCornerRadius(12 * view.getResources().getDisplayMetrics().density);
        view.setBackground(bg);
        if (view.getTag() == null) view.setTag(style);
    }

    /** Lets the content's own rounded background show through the dialog window. */
    public static void styleDialog(Dialog dialog) {
        Window w = dialog.getWindow();
        if (w != null) w.setBackgroundDrawable(new ColorDrawable(0));
    }
}
