// Stand-in: the view helpers' attach check.
package unnamed;

import android.view.View;

public final class ViewAttachCheck {
    private ViewAttachCheck() {}

    public static boolean isAttached(View view) { return view.isAttachedToWindow(); }
}
