// Stand-in: the media engine's parsed protection-system header atom, written from its callers.
package unnamed;

import java.util.UUID;

public final class PsshAtom {
    public final UUID uuid;
    public final int version;
    public final byte[] data;

    public PsshAtom(UUID uuid, int version, byte[] data) {
        this.uuid = uuid;
        this.version = version;
        this.data = data;
    }
}
