// Stand-in: plain stand-in for the media engine's HTTP data source factory; the engine's data sources are not
// rebuilt (their contract holds no members here), so it hands out an empty source.
package unnamed;

public final class BaseSourceFactory {
    public final int kind;

    public BaseSourceFactory(int kind) {
        this.kind = kind;
    }

    public StreamSource createDataSource() {
        return new StreamSource() {
        };
    }
}
