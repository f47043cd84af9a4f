// Stand-in: the bundled utility library's value supplier contract, written from its callers.
package unnamed;

public interface ValueSupplier {
    Object get();
}
