/*
 * Declares NO_VALUE as zero and creates two concurrent maps on class load.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedCaches {
    public static final int NO_VALUE = 0;

    static {
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }
}
