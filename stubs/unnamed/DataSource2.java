// Stand-in: the media engine's seek timestamp converter contract: it turns a time into the stream's time units.
package unnamed;

public interface DataSource2 {
    long toSampleIndex(long timeUs);
}
