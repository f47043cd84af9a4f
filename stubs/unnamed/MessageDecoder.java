// Stand-in: the media engine's event message decoder as its caller names it; it uses none of its members.
package unnamed;

public final class MessageDecoder {
    public final int kind;

    public MessageDecoder(int kind) {
        this.kind = kind;
    }
}
