// Stand-in: small working replacement for the media engine's array-backed immutable list, written from its callers.
package unnamed;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, EMPTY_ARRAY);

    public final Object[] array;
    public final int size;

    public RegularImmutableList(int size, Object[] array) {
        this.size = size;
        this.array = array;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public int copyInto(int offset, Object[] dst) {
        System.arraycopy(array, 0, dst, offset, size);
        return offset + size;
    }
}
