// Stand-in: the language runtime's failed-result holder, written from its callers.
package unnamed;

import java.io.Serializable;

public final class ThrowableWrapper implements Serializable {
    public final Throwable throwable;

    public ThrowableWrapper(Throwable throwable) {
        this.throwable = throwable;
    }
}
