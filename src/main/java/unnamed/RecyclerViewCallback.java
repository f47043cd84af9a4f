package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Ties the item animator and child bookkeeping to their list view.
public class RecyclerViewCallback {
    public final RecyclerView recyclerView;

    public RecyclerViewCallback(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void removeChildAt(int index) {
        View child = recyclerView.getChildAt(index);
        if (child != null) child.clearAnimation();
        recyclerView.removeViewAt(index);
    }
}
