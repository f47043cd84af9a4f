/*
 * Shows a backing list as a sequential list whose elements pass through a BundleMapper. Size and
 * range removal go straight to the backing list, while iteration wraps the backing list's own
 * iterator in a ListIteratorAdapter built with the constant 1.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public final class ConvertingList<E> extends AbstractSequentialList<E> implements Serializable {
	public final AbstractCollection backingList;
	public final BundleMapper converter;


  public ConvertingList(List list, BundleMapper converter) {
    // A null list throws NullPointerException here; a list that is not an AbstractCollection then
    // fails the cast with ClassCastException. The converter is stored unchecked.
    this.backingList = (AbstractCollection) Objects.requireNonNull(list);
    this.converter = converter;
  }


  @Override
  public void removeRange(int fromIndex, int toIndex) {
    ((List)backingList).subList(fromIndex, toIndex).clear();
  }

  @Override
  public int size() {
    return ((List)backingList).size();
  }

  @Override
  public ListIterator<E> listIterator(final int index) {
    return new ListIteratorAdapter(this, ((List)backingList).listIterator(index), 1);
  }

}
