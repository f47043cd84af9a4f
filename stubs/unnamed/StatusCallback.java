// Stand-in: the media engine's callback told when a child source wants to go on loading, written from its callers.
package unnamed;

public interface StatusCallback {
    void onSourceReady(SourceCallback source);
}
