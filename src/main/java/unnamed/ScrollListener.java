package unnamed;

import androidx.recyclerview.widget.RecyclerView;

// Told after a list view has scrolled by (dx, dy).
public abstract class ScrollListener {
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
