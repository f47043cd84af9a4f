/*
 * Holder with four final fields; the constructor takes key before priority, unlike the field
 * declaration order.
 */
package unnamed;

import java.util.Set;

public final class ResourceSpec {

    public final int priority;
    public final String key;
    public final String value;
    public final Set tags;

    public ResourceSpec(String key, int priority, String value, Set tags) {
        this.priority = priority;
        this.key = key;
        this.value = value;
        this.tags = tags;
    }
}
