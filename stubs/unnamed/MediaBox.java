// Stand-in: the media engine's loader holder as its callers name it, and the load error action that ends retries.
package unnamed;

public final class MediaBox {
    public static final AtomHeader DONT_RETRY = new AtomHeader(2, -9223372036854775807L, false);
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public MediaBox(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
