// Stand-in: small working replacement for the utility library's list view of an int array range, written from its callers.
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class IntArrayList extends AbstractList<Integer> implements RandomAccess {
    public final int start;
    public final int end;
    public final int[] array;

    public IntArrayList(int start, int end, int[] array) {
        this.start = start;
        this.end = end;
        this.array = array;
    }

    @Override
    public Integer get(int index) {
        MediaFileUtils.checkElementIndex(index, size());
        return array[start + index];
    }

    @Override
    public Integer set(int index, Integer value) {
        MediaFileUtils.checkElementIndex(index, size());
        int old = array[start + index];
        array[start + index] = value;
        return old;
    }

    @Override
    public int size() {
        return end - start;
    }
}
