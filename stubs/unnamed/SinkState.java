// Stand-in: the media engine's video sink listener contract; DEFAULT is the listener that does nothing.
package unnamed;

public interface SinkState {
    SinkState DEFAULT = new SinkState() {
    };
}
