// Stand-in: small working replacement for the media engine's leaf box: its type and its payload reader.
package unnamed;

public class ReaderInput {
    public final int type;
    public final ParsableByteArray stream;

    public ReaderInput(int type, ParsableByteArray stream) {
        this.type = type;
        this.stream = stream;
    }
}
