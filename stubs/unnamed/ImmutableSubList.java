// Stand-in: small working replacement for the media engine's immutable sub-list view, written from its callers.
package unnamed;

public class ImmutableSubList extends ImmutableList {
    public final ImmutableList parent;
    public final int offset;
    public final int length;

    public ImmutableSubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    public Object get(int index) {
        java.util.Objects.checkIndex(index, length);
        return parent.get(index + offset);
    }

    public int size() {
        return length;
    }
}
