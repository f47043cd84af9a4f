/*
 * DRM session object whose only content is the error passed in. `acquire` and `release` do
 * nothing, and it reports state 1, the nil scheme UUID, no crypto config and no secure-decoder
 * need.
 */
package unnamed;

import java.util.UUID;

public final class NoOpDrmSession implements EngineDrmSession {
    public final DrmSessionException error;

    public NoOpDrmSession(DrmSessionException error) {
        this.error = error;
    }

    @Override
    public final void acquire(DrmEventDispatcher listener) {
    }

    @Override
    public final boolean requiresSecureDecoder(String id) {
        return false;
    }

    @Override
    public final int getState() {
        return 1;
    }

    @Override
    public final UUID getSchemeUuid() {
        return CommonUuids.NIL;
    }

    @Override
    public final void release(DrmEventDispatcher listener) {
    }

    @Override
    public final DrmSessionException getError() {
        return this.error;
    }

    @Override
    public final boolean playClearSamplesWithoutKeys() {
        return false;
    }

    @Override
    public final DrmCryptoConfig getCryptoConfig() {
        return null;
    }
}
