// Stand-in: the media engine's DRM session contract, written from its callers.
package unnamed;

import java.util.UUID;

public interface EngineDrmSession {
    void acquire(DrmEventDispatcher listener);

    boolean requiresSecureDecoder(String id);

    int getState();

    UUID getSchemeUuid();

    void release(DrmEventDispatcher listener);

    DrmSessionException getError();

    boolean playClearSamplesWithoutKeys();

    DrmCryptoConfig getCryptoConfig();
}
