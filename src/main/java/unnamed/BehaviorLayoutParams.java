/*
 * Margin layout parameters that add an anchor reference, a mutable insets rectangle and two flags.
 * Each constructor passes its argument to a MarginLayoutParams super constructor and then sets the
 * same defaults: an empty insets rect, auto-hide on and overlay off.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class BehaviorLayoutParams extends ViewGroup.MarginLayoutParams {

    /**
     * Not set by any constructor, so it starts as null.
     */
    public ItemHolder2 anchor;
    /**
     * The reference is final but the Rect's bounds can be changed in place; each instance gets its
     * own Rect.
     */
    public final Rect insetsRect;
    public boolean isAutoHide;
    public boolean isOverlay;

    public BehaviorLayoutParams(BehaviorLayoutParams behaviorLayoutParams) {
        // The cast selects the ViewGroup.LayoutParams overload of the super constructor, and the
        // extra fields below take the defaults rather than the source's values.
        super((ViewGroup.LayoutParams) behaviorLayoutParams);
        this.insetsRect = new Rect();
        this.isAutoHide = true;
        this.isOverlay = false;
    }

    public BehaviorLayoutParams(int i, int i2) {
        super(i, i2);
        this.insetsRect = new Rect();
        this.isAutoHide = true;
        this.isOverlay = false;
    }

    public BehaviorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.insetsRect = new Rect();
        this.isAutoHide = true;
        this.isOverlay = false;
    }

    public BehaviorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.insetsRect = new Rect();
        this.isAutoHide = true;
        this.isOverlay = false;
    }

    public BehaviorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.insetsRect = new Rect();
        this.isAutoHide = true;
        this.isOverlay = false;
    }
}
