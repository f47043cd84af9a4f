// Stand-in: the utility library's memoizing supplier, written from its callers: asks the delegate once, then keeps the value.
package unnamed;

public final class CachingSupplier implements ValueSupplier {
    public volatile ValueSupplier delegate;
    private volatile boolean initialized;
    private Object value;

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                    delegate = null;
                }
            }
        }
        return value;
    }
}
