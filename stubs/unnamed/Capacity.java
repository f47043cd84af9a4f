// Stand-in: the media engine's size value, as its one caller builds it.
package unnamed;

public final class Capacity {
    public final int value;

    public Capacity(int value) {
        this.value = value;
    }
}
