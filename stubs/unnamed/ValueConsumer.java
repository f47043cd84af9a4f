// Stand-in: the media engine's listener of a value that may fail, written from its callers.
package unnamed;

public interface ValueConsumer {
    void onFailure(Object target, FailureReason reason);
}
