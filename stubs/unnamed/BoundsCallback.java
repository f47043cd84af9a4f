// Stand-in: small working replacement for the list view's bounds callback (type 0 horizontal, 1 vertical), written from its callers.
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class BoundsCallback {
    public final RecyclerView.LayoutManager layoutManager;
    public final int type;

    public BoundsCallback(RecyclerView.LayoutManager layoutManager, int type) {
        this.layoutManager = layoutManager;
        this.type = type;
    }

    public int getParentStart() {
        return type == 0 ? layoutManager.getPaddingLeft() : layoutManager.getPaddingTop();
    }

    public int getParentEnd() {
        return type == 0 ? layoutManager.getWidth() - layoutManager.getPaddingRight() : layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    public int getChildStart(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return type == 0 ? layoutManager.getDecoratedLeft(view) - lp.leftMargin : layoutManager.getDecoratedTop(view) - lp.topMargin;
    }

    public int getChildEnd(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return type == 0 ? layoutManager.getDecoratedRight(view) + lp.rightMargin : layoutManager.getDecoratedBottom(view) + lp.bottomMargin;
    }
}
