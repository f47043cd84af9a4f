package unnamed;

/**
 * A simple int pair with a width and a height.
 */
public final class IntPair {

    public final int width, height;

    public IntPair(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
