// Stand-in: the function that turns an item into a Bundle, written from its callers.
package unnamed;

public interface BundleMapper {
    Object apply(Object item);
}
