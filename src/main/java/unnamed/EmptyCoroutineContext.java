/*
 * Serializable singleton reached through INSTANCE, with a constant zero hash code and a fixed
 * string form.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyCoroutineContext implements Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
