// Stand-in: small working replacement for the media engine's renderer configuration; results compare it by value.
package unnamed;

public class RendererConfig {
    public final boolean tunneling;

    public RendererConfig(boolean tunneling) {
        this.tunneling = tunneling;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RendererConfig && tunneling == ((RendererConfig) o).tunneling;
    }

    @Override
    public int hashCode() {
        return tunneling ? 1 : 0;
    }
}
