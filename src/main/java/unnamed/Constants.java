/*
 * Shared constants; DEFAULT holds an IntKey built with the value 4.
 */
package unnamed;

public interface Constants {
    IntKey DEFAULT = new IntKey(4);
}
