/*
 * Loads a drawable resource through the given Resources, styled with the theme of the given
 * Context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public abstract class DrawableUtil {
  public static Drawable getDrawable(Context context, Resources resources, int drawableRes) {
    return resources.getDrawable(drawableRes, context.getTheme());
  }
}
