// Stand-in: small working replacement for the media engine's output surface size (width, height, compared by value).
package unnamed;

public final class SurfaceSize {
    public final int width;
    public final int height;

    public SurfaceSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SurfaceSize && ((SurfaceSize) o).width == width && ((SurfaceSize) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }
}
