/*
 * Provides a read-only, random-access list with static factories that build RegularImmutableList
 * instances from arrays, collections or sorted copies. Every factory routes through
 * createFromArray, which returns the shared EMPTY instance for length zero. The read methods
 * (equals, hashCode, indexOf, copyInto) work only through size() and get(i), so subclasses supply
 * just those. All inherited mutators throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

// immutable list
public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {

  /**
   * Shared by every empty list, so listIterator on an empty list allocates nothing.
   */
  public static final FixedListIterator EMPTY_ITERATOR = new FixedListIterator(
          RegularImmutableList.EMPTY, 0);

  public static RegularImmutableList copyOfArray(Object[] elements) {
    RegularImmutableList result;
    if (elements.length == 0) {
      result = RegularImmutableList.EMPTY;
    } else {
      // The array is cloned, so later writes to the caller's array cannot reach the new list.
      Object[] copy = (Object[]) elements.clone();
      Dispatcher.checkNoNulls(copy.length, copy);
      result = createFromArray(copy.length, copy);
    }
    return result;
  }

  public static RegularImmutableList sortedCopyOf(OrderingBase ordering, List list) {
    ordering.getClass();
    if (list == null) {
      Iterator iterator = list.iterator();
      ArrayList copy = new ArrayList<>();
      iterator.getClass();
      while (iterator.hasNext()) {
        copy.add(iterator.next());
      }
      list = copy;
    }
    // toArray gives a fresh array, so sorting it in place leaves the caller's list untouched;
    // Arrays.sort on objects is stable, so equal elements keep their input order.
    Object[] array = list.toArray();
    Dispatcher.checkNoNulls(array.length, array);
    Arrays.sort(array, ordering);
    return createFromArray(array.length, array);
  }

  public static RegularImmutableList of() {
    return RegularImmutableList.EMPTY;
  }

  public static ImmutableList copyOf(Collection collection) {
    if (collection instanceof ImmutableCollection) {
      // An existing immutable collection is reused through its list view instead of being copied.
      ImmutableList result = ((ImmutableCollection) collection).asImmutableList();
      // A list that reports itself as a partial view is copied into a new array, so the result
      // holds only its own elements.
      if (result.isPartialView()) {
        Object[] array = result.toArray(ImmutableCollection.EMPTY_ARRAY);
        result = createFromArray(array.length, array);
      }
      return result;
    }
    Object[] array = collection.toArray();
    Dispatcher.checkNoNulls(array.length, array);
    return createFromArray(array.length, array);
  }

  public static RegularImmutableList of(Long e1, Long e2, Long e3, Long e4, Long e5) {
    Object[] elements = {e1, e2, e3, e4, e5};
    Dispatcher.checkNoNulls(5, elements);
    return createFromArray(5, elements);
  }

  public static RegularImmutableList of(Object e1, Object e2) {
    Object[] elements = {e1, e2};
    Dispatcher.checkNoNulls(2, elements);
    return createFromArray(2, elements);
  }

  public static RegularImmutableList of(Object e1) {
    Object[] elements = {e1};
    Dispatcher.checkNoNulls(1, elements);
    return createFromArray(1, elements);
  }

  /**
   * The array is passed on as the backing store without another copy, so callers pass arrays they
   * no longer change.
   */
  public static RegularImmutableList createFromArray(int length, Object[] elements) {
    if (length == 0) {
      return RegularImmutableList.EMPTY;
    }
    return new RegularImmutableList(length, elements);
  }

  public static ImmutableListBuilder builder() {
    return new ImmutableListBuilder(4);
  }

  @Override
  public ImmutableList subList(int fromIndex, int toIndex) {
    HttpClient2.checkPositionIndexes(fromIndex, toIndex, size());
    int subListSize = toIndex - fromIndex;
    if (subListSize == size()) {
      return this;
    }
    if (subListSize == 0) {
      return RegularImmutableList.EMPTY;
    }
    return new ImmutableSubList(this, fromIndex, subListSize);
  }

  @Override
  public final FixedListIterator listIterator(int index) {
    HttpClient2.checkPositionIndex(index, size());
    if (isEmpty()) {
      return EMPTY_ITERATOR;
    }
    return new FixedListIterator(this, index);
  }

  @Override
  public final ImmutableList asImmutableList() {
    return this;
  }

  @Override
  public final void add(int index, Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(int index, Collection collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean contains(Object o) {
    return indexOf(o) >= 0;
  }

  @Override
  public final boolean equals(Object o) {
    boolean z = true;
    if (o != this) {
      l1: {
        if (o instanceof List) {
          List list = (List) o;
          int size = size();
          if (size == list.size()) {
            if (list instanceof RandomAccess) {
              for (int i = 0; i < size; i++) {
                if (!DialogFactory.objectsEqual(get(i), list.get(i))) {
                  break l1;
                }
              }
              return z;
            }
            Iterator iterator = iterator();
            Iterator iterator1 = list.iterator();
            do {
              if (!iterator.hasNext()) {
                return !iterator1.hasNext();
              }
            } while (iterator1.hasNext() && DialogFactory.objectsEqual(iterator.next(), iterator1.next()));
          }
        }
      }
      z = false;
    }
    return z;
  }

  @Override
  public final int hashCode() {
    int size = size();
    int hash = 1;
    for (int i = 0; i < size; i++) {
      hash = ~~(get(i).hashCode() + hash * 31);
    }
    return hash;
  }

  @Override
  public final int indexOf(Object o) {
    int result = -1;
    if (o != null) {
      int size = size();
      for (int i = 0; i < size; i++) {
        if (o.equals(get(i))) {
          return i;
        }
      }
      return result;
    }
    return result;
  }

  @Override
  public Iterator iterator() {
    return listIterator(0);
  }

  @Override
  public int copyInto(int offset, Object[] dst) {
    int size = size();
    for (int i = 0; i < size; i++) {
      dst[offset + i] = get(i);
    }
    return offset + size;
  }

  @Override
  public final int lastIndexOf(Object o) {
    int result = -1;
    if (o != null) {
      for (int i = size() - 1; i >= 0; i--) {
        if (o.equals(get(i))) {
          return i;
        }
      }
      return result;
    }
    return result;
  }

  @Override
  public ListIterator listIterator() {
    return listIterator(0);
  }

  @Override
  public final Object remove(int index) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object set(int index, Object element) {
    throw new UnsupportedOperationException();
  }
}
