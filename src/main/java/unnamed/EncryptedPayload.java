/*
 * Immutable holder for a payload's type, compression flag, data bytes and nonce; the arrays are
 * stored as passed.
 */
package unnamed;

public final class EncryptedPayload {
 public final int type;
 public final boolean compressed;
 public final byte[] data;
 public final byte[] nonce;
 public EncryptedPayload(int type, boolean compressed, byte[] data, byte[] nonce) {
 this.type = type; this.compressed = compressed; this.data = data; this.nonce = nonce;
 }
}
