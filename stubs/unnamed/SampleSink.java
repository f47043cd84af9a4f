// Stand-in for the engine's consumer of parsed sample runs, written from its callers.
package unnamed;

public interface SampleSink {
    void accept(Object item);
}
