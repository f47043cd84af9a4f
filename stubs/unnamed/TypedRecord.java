// Stand-in: the media engine's typed record contract (a record that names its type id), written from its callers.
package unnamed;

public interface TypedRecord {
    int getTypeId();
}
