// Stand-in: the media engine's audio renderer as its error callback sees it, written from its callers.
package unnamed;

public class AudioSink {
    public final EventDispatcher2 eventDispatcher;

    public AudioSink(EventDispatcher2 eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
