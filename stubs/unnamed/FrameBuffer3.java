// Stand-in: the media engine's listener event for a player callback; the player itself is media3's.
package unnamed;

public class FrameBuffer3 {
    public final int kind;

    public FrameBuffer3(int kind) {
        this.kind = kind;
    }
}
