/*
 * Declares the shared constant NONE, which is zero.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class ThreadState {

    public static final int NONE = 0;

    static {
        new ThreadLocal<>();
        new WeakHashMap<>(0);
    }
}
