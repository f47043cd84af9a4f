// Stand-in: small working replacement for the media engine's immutable-list builder, written from its callers.
package unnamed;

import java.util.Arrays;

public class ImmutableListBuilder {
    public Object[] contents;
    public int size;

    public ImmutableListBuilder(int initialCapacity) {
        contents = new Object[initialCapacity];
    }

    public ImmutableListBuilder add(Object element) {
        if (element == null) throw new NullPointerException("at index " + size);
        if (size == contents.length) contents = Arrays.copyOf(contents, size * 2 + 1);
        contents[size++] = element;
        return this;
    }

    public RegularImmutableList build() {
        return ImmutableList.copyOfArray(Arrays.copyOf(contents, size));
    }
}
