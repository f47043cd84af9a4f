// Stand-in: the media engine's DRM scheme UUIDs.
package unnamed;

import java.util.UUID;

public final class CommonUuids {
    /** The common PSSH system id (W3C). */
    public static final UUID COMMON_PSSH = new UUID(0x1077EFECC0B24D02L, 0xACE33C1E52E2FB4BL);

    /** The nil UUID: matches any scheme; also the id of a session with no scheme. */
    public static final UUID NIL = new UUID(0L, 0L);

    private CommonUuids() {}
}
