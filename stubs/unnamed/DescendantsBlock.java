// Stand-in: androidx.core's view-descendants sequence block, written from its callers: yields the view, then all views under it.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class DescendantsBlock extends SuspendBlock {
    public final View view;

    public DescendantsBlock(View view, Object completion) {
        this.view = view;
    }

    @Override
    public Object create(SequenceIterator scope, Object completion) {
        add(scope, view);
        return null;
    }

    private static void add(SequenceIterator scope, View v) {
        scope.yieldValue(v);
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) add(scope, group.getChildAt(i));
        }
    }
}
