/*
 * Registers a new IndexedSerializer(0) with SerializationRegistry when the class is initialized.
 */
package unnamed;

public final class HlsStaticInit implements Initializer {
    static {
        SerializationRegistry.wrapForSerialization(new IndexedSerializer(0));
    }
}
