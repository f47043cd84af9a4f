/*
 * Abstraction over a DRM engine. Implementations open and release sessions, build key and
 * provisioning requests, and accept the server responses. They also restore stored keys and supply
 * the crypto configuration and secure-decoder decision for decoders. The declared exceptions cover
 * key requests made before provisioning and responses the server denies.
 */
package unnamed;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MediaDrmBridge {
    int getCryptoType();

    ProvisionRequest getProvisionRequest();

    byte[] openSession() throws MediaDrmException;

    void release();

    DrmKeyRequest getKeyRequest(byte[] scope, List initData, int keyType, HashMap parameters) throws NotProvisionedException;

    Map onComplete(byte[] sessionId);

    DrmCryptoConfig createCryptoConfig(byte[] sessionId);

    void setListener(DrmEventListener listener);

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    boolean requiresSecureDecoder(String mimeType, byte[] sessionId);

    /**
     * Does nothing unless an implementation overrides it.
     */
    default void onMessage(byte[] sessionId, SessionOwner owner) {
    }

    byte[] provideKeyResponse(byte[] scope, byte[] response) throws DeniedByServerException, NotProvisionedException;

    void closeKeySession(byte[] sessionId);

    void provideProvisionResponse(byte[] response) throws DeniedByServerException;
}
