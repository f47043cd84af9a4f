// Stand-in: the insets compat layer's null-safe equals/hash helpers, written from their callers.
package unnamed;

import java.util.Objects;

public final class ObjectHelper {
    private ObjectHelper() {}

    public static boolean equal(Object a, Object b) { return Objects.equals(a, b); }

    public static int hash(Object... values) { return Objects.hash(values); }
}
