// Stand-in: the media engine's data source factory contract, written from its callers.
package unnamed;

public interface SourceFactory {
    StreamSource createFactory();
}
