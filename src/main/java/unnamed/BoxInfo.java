package unnamed;

/** Where one MP4 box stands in a file: its offset, header size and whole size. */
public final class BoxInfo {
    public int offset;
    public int headerSize;
    public int size;
}
