// Stand-in: the pooling-container library's per-view listener list, written from its callers.
package unnamed;

import java.util.ArrayList;

public final class PoolingListenerHolder {
    public final ArrayList listeners = new ArrayList();
}
