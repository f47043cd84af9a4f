// Stand-in: the media engine's listener event / load control holder, written from its callers; it keeps its kind.
package unnamed;

public class MessageHolder {
    public final int kind;

    public MessageHolder(int kind) {
        this.kind = kind;
    }
}
