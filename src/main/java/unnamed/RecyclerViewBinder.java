/*
 * Abstract hook; subclasses receive a RecyclerView through bindRecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinder {
  public abstract void bindRecyclerView(RecyclerView recyclerView);
}
