// Stand-in: the media engine's serializer that its static initializer registers; callers give it only its index.
package unnamed;

public final class IndexedSerializer {
    public final int index;

    public IndexedSerializer(int index) {
        this.index = index;
    }
}
