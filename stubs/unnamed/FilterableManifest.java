// Stand-in: the media engine's filterable manifest contract: a copy keeping only the given stream keys.
package unnamed;

import java.util.List;

public interface FilterableManifest {
    Object copy(List streamKeys);
}
