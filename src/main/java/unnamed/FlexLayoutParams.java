/*
 * Layout params that add two int fields, state and priority, on top of FlexLayoutBase.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlexLayoutParams extends FlexLayoutBase {

    public int state;
    public int priority;

    public FlexLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexLayoutParams(int w, int h) {
        super(w, h);
        // Only this size constructor sets priority to -1; the other three constructors leave both
        // state and priority at Java's default of 0.
        priority = -1;
        state = 0;
    }

    public FlexLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public FlexLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

}
