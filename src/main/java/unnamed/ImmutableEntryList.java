package unnamed;

import java.util.Objects;

public final class ImmutableEntryList extends ImmutableList
{
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public ImmutableEntryList(final Object[] elements, final int offset, final int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(final int n) {
        HttpClient2.checkElementIndex(n, this.length);
        // Entries are stored in pairs, so every second slot from the offset belongs to this list
        return Objects.requireNonNull(this.elements[n * 2 + this.offset]);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
