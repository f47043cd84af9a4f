package unnamed;

import androidx.core.util.Pair;

// A subscriber entry (binder, options) of a browser connection.
public final class ObjectPair extends Pair<Object, Object> {
    public ObjectPair(Object first, Object second) {
        super(first, second);
    }
}
