package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/** Base of the list's layout params: margin params with the usual constructors. */
public class FlexLayoutBase extends ViewGroup.MarginLayoutParams {
    public FlexLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexLayoutBase(int width, int height) {
        super(width, height);
    }

    public FlexLayoutBase(ViewGroup.LayoutParams source) {
        super(source);
    }

    public FlexLayoutBase(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
