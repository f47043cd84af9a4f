/*
 * Session contract with listener add and remove, an int state, an open flag, key lookup by string,
 * crypto accessors and a UUID.
 */
package unnamed;

import java.util.UUID;

public interface DrmSession {
  void addListener(EventDispatcher listener);

  void removeListener(EventDispatcher listener);

  int getState();

  boolean contains(String key);

  Crypto sessionId();

  boolean isOpen();

  CryptoConfig mediaCrypto();

  UUID getUuid();
}
