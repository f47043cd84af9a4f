// Stand-in: small working replacement for the bundled utility library's serializable memoizing supplier.
package unnamed;

import java.io.Serializable;

public final class SerializableCachingSupplier implements ValueSupplier, Serializable {
    public final ValueSupplier delegate;
    public transient volatile boolean initialized;
    public transient Object value;

    public SerializableCachingSupplier(ValueSupplier delegate) {
        // The library's memoizing supplier rejects a null delegate at construction; this stub
        // fails only at the first get().
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
