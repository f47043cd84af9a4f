// Stand-in: small working replacement for the media engine's map entry base (equality by key and value), written from its callers.
package unnamed;

import java.util.Map;
import java.util.Objects;

public abstract class MapEntryBase implements Map.Entry {
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) return false;
        Map.Entry e = (Map.Entry) o;
        return Objects.equals(getKey(), e.getKey()) && Objects.equals(getValue(), e.getValue());
    }

    public int hashCode() {
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }

    public String toString() {
        return getKey() + "=" + getValue();
    }
}
