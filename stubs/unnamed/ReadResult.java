// Stand-in for the media engine's seek-search step result (type, time, byte position), written from its callers.
package unnamed;

public final class ReadResult {
    public static final ReadResult NO_RESULT = new ReadResult(-3, -9223372036854775807L, -1L);
    public final int type;
    public final long value;
    public final long position;

    public ReadResult(int type, long value, long position) {
        this.type = type;
        this.value = value;
        this.position = position;
    }
}
