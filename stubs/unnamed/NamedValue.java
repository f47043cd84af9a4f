// Stand-in: small working replacement for the media engine's named binary value, written from its callers.
package unnamed;

public class NamedValue {
    public final String name;
    public final byte[] value;

    public NamedValue(String name, byte[] value) {
        this.name = name;
        this.value = value;
    }
}
