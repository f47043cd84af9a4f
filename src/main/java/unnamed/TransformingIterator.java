/*
 * Iterator adapter: hasNext and remove pass straight to the wrapped iterator, while next returns
 * transform applied to the wrapped iterator's next element.
 */
package unnamed;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
    public final Iterator delegate;
    public abstract Object transform(Object o);
    @Override public final boolean hasNext() { return this.delegate.hasNext(); }
    @Override public final Object next() { return transform(this.delegate.next()); }
    @Override public final void remove() { this.delegate.remove(); }
    /**
     * A null delegate throws NullPointerException at construction, so delegate is never null
     * afterwards.
     */
    public TransformingIterator(Iterator delegate) { if (delegate != null) { this.delegate = delegate; return; } throw new NullPointerException(); }
}
