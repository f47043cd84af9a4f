// Stand-in: small working replacement for the media engine's metadata entry list, written from its callers.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Metadata {
    public final List entries;

    public Metadata(List entries) {
        this.entries = entries;
    }

    public Metadata copyWithAppendedEntriesFrom(Metadata other) {
        if (other == null) return this;
        List all = new ArrayList(entries);
        all.addAll(other.entries);
        return new Metadata(all);
    }
}
