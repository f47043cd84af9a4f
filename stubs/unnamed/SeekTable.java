// Stand-in: small working replacement for the media engine's metadata entry list as FLAC stream info merges it.
package unnamed;

import java.util.List;

public class SeekTable extends Metadata {
    public SeekTable(List entries) {
        super(entries);
    }

    // The entries of this table followed by those of the other.
    public SeekTable mergeWith(SeekTable other) {
        return other == null ? this : new SeekTable(copyWithAppendedEntriesFrom(other).entries);
    }
}
